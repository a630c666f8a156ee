/*
 * Runs repeating timers, each on its own thread. A timer sends a Handler message every delayed
 * milliseconds for as long as its entry in ThreadStateMap is true. addTimer returns a random key;
 * stopTimer sets that key's flag to false, and the thread stops on its next check and removes the
 * key. The map is the only state shared between the callers and the timer threads.
 */
package com.bradatec.pshlaowu.utils.app;

import android.os.Handler;
import android.os.Message;

import com.bradatec.pshlaowu.utils.dataUtil.RandomUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class TimerUtil {
    protected static TimerUtil Instance;
    protected Hashtable<String, Boolean> ThreadStateMap = new Hashtable<>();

    protected TimerUtil() {

    }

    /**
     * Lazy singleton: createObj is synchronized and checks again, so first calls that race still
     * create only one instance.
     */
    public static TimerUtil getInstance() {
        if (Instance == null) {
            createObj();
        }
        return Instance;
    }

    protected synchronized static void createObj() {
        if (Instance == null) {
            Instance = new TimerUtil();
        }
    }

    public String addTimer(final Handler handler, final int delayed, final int MsgCode) {
        String temp = "";
        // Draws a new six-character key until it is not in the map, so a key is never shared with
        // a timer that is still running.
        do {
            temp = RandomUtil.getRandomNumbersAndLetters(6);
        } while (ThreadStateMap.containsKey(temp));
        ThreadStateMap.put(temp, true);
        final String cache = temp;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (ThreadStateMap.get(cache)) {
                    try {
                        Thread.currentThread();
                        Thread.sleep(delayed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The flag is checked again after the sleep, so a timer stopped during the
                    // sleep sends no further message.
                    if (handler != null && ThreadStateMap.get(cache)) {
                        Message msg = handler.obtainMessage();
                        msg.what = MsgCode;
                        // The key travels in msg.obj, so one Handler serving several timers can
                        // tell them apart.
                        msg.obj = cache;
                        handler.sendMessage(msg);
                    }
                }
                // The key is freed only after the thread sees false, so it stays in the map until
                // the next tick after stopTimer.
                ThreadStateMap.remove(cache);
            }
        }).start();
        return temp;
    }

    public boolean stopTimer(String key) {
        boolean result = false;
        // Returns false for a key that was never issued or has already been removed.
        if (result = ThreadStateMap.containsKey(key)) {
            ThreadStateMap.put(key, false);
        }
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        // Sets every flag to false, so each running timer thread leaves its loop.
        Iterator<Map.Entry<String, Boolean>> iter = ThreadStateMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Boolean> temp = iter.next();
            ThreadStateMap.put(temp.getKey(), false);
        }
        if (ThreadStateMap.size() == 0) {
            ThreadStateMap = null;
        }
        super.finalize();
    }
}
