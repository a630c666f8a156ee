/*
 * Tasks run on a ThreadPoolExecutor of daemon threads; the schedule policy only appears in the
 * debug log, and order comes from its first-in queue.
 */
package com.litesuits.go;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for LiteGo's SmartExecutor: at most coreSize tasks run at once and at most queueSize
 * wait (first in, first run); when the queue is full the oldest waiting task is dropped.
 */
public class SmartExecutor implements Executor {
    private int mCoreSize = Runtime.getRuntime().availableProcessors();
    private int mQueueSize = 128;
    private boolean mDebug;
    private SchedulePolicy mPolicy = SchedulePolicy.FirstInFistRun;
    private ThreadPoolExecutor mPool;

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public synchronized void setCoreSize(int coreSize) {
        mCoreSize = Math.max(1, coreSize);
        mPool = null;
    }

    public synchronized void setQueueSize(int queueSize) {
        mQueueSize = Math.max(1, queueSize);
        mPool = null;
    }

    public void setSchedulePolicy(SchedulePolicy policy) {
        mPolicy = policy;
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (mPool == null) {
            mPool = new ThreadPoolExecutor(mCoreSize, mCoreSize, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(mQueueSize), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "SmartExecutor");
                            t.setDaemon(true);
                            return t;
                        }
                    }, new ThreadPoolExecutor.DiscardOldestPolicy());
            mPool.allowCoreThreadTimeOut(true);
        }
        if (mDebug) {
            Log.d("SmartExecutor", mPolicy + " run " + command);
        }
        mPool.execute(command);
    }
}
