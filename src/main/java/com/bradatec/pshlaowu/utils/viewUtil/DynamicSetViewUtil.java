/*
 * Applies queued widths and heights to views' layout params on a timer tick rather than at once.
 * addQuery queues a view with its target size. On each tick of the 2000 ms timer started in the
 * constructor, the handler sizes every queued view that already has layout params and drops it
 * from the queue. After SleepMaxCount consecutive empty ticks the singleton closes itself, and the
 * next getInstance builds a fresh one with a new timer.
 */
package com.bradatec.pshlaowu.utils.viewUtil;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.pshlaowu.utils.app.TimerUtil;

import java.util.LinkedList;

/******
 * 动态规范控件的权值
 * *******/
public class DynamicSetViewUtil {

    /************
     *
     *
     *  当前类的实例对象
     * **/
    protected static DynamicSetViewUtil Instance;

    /********
     *
     *  执行 该工具类时的 msgcode
     * ****/
    protected final static int MsgCode = 107762;

    /**
     * This is the run of consecutive empty ticks allowed before closeObj; ten ticks at the 2000 ms
     * interval is about twenty seconds.
     */
    protected int SleepMaxCount = 10;


    protected int mSleepCount = 0;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the first getInstance
     * must run on a thread that has a Looper.
     */
    protected Handler mHandler = new DynamicSetHandler();

    /**
     * These are parallel lists: the Rect at index i holds the size for the view at index i, so
     * every add and remove changes both under the lock on mViewQurey.
     */
    protected LinkedList<View> mViewQurey = new LinkedList<View>();
    protected LinkedList<Rect> mViewRect = new LinkedList<Rect>();


    /*****
     *  计时器的标识符
     * ****/
    protected String TimeStr;

    protected DynamicSetViewUtil() {
        //开启一个定时器，间隔2000毫秒
        TimeStr = TimerUtil.getInstance().addTimer(mHandler, 2000, MsgCode);
    }

    public static DynamicSetViewUtil getInstance() {
        // crateObj repeats the null check under the class lock, so racing callers still create
        // only one instance.
        if (Instance == null) {
            crateObj();
        }
        return Instance;
    }

    synchronized protected static void crateObj() {
        if (Instance == null) {
            Instance = new DynamicSetViewUtil();
        }

    }

    /****
     * 将一个view添加到 动态权值队列中
     *
     * @param view - 需要去规范权值的控件
     * @param w    - 需要设置的宽度值
     * @param h    - 需要设置的高度值
     * ****/
    public void addQuery(View view, Integer w, Integer h) {
        // Only right and bottom are used, as width and height. A null argument becomes -1993,
        // which the handler reads as leaving that dimension alone, so addQuery(v, 200, null)
        // changes only the width.
        Rect temp = new Rect();
        temp.left = 0;
        temp.top = 0;
        if (w != null)
            temp.right = w;
        else
            temp.right = -1993;
        if (h != null)
            temp.bottom = h;
        else
            temp.bottom = -1993;

        synchronized (mViewQurey) {
            mViewQurey.add(view);
            mViewRect.add(temp);
        }
    }

    public void remove(View view) {
        synchronized (mViewQurey) {
            if (mViewQurey.contains(view)) {
                int index = mViewQurey.indexOf(view);
                mViewQurey.remove(index);
                mViewRect.remove(index);

            }
        }
    }

    protected void closeObj() {
        TimerUtil.getInstance().stopTimer(TimeStr);
        TimeStr = null;
        Instance = null;
        mViewRect.clear();
        mViewQurey.clear();
        mViewQurey = null;
        mViewRect = null;
        mHandler = null;
        mSleepCount = 0;
    }


    class DynamicSetHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MsgCode:
                    //检查队列中是否含有内容
                    int tempSize = mViewQurey.size();
                    if (tempSize == 0) {
                        mSleepCount++;
                    } else {
                        mSleepCount = 0;
                        for (int i = 0; i < tempSize; i++) {
                            View view = mViewQurey.get(i);
                            if (view == null) {
                                mViewQurey.remove(i);
                                mViewRect.remove(i);
                                i--;
                                tempSize--;
                                continue;
                            }
                            ViewGroup.LayoutParams lp = view.getLayoutParams();
                            // A view whose layout params are still null stays queued for the next
                            // tick.
                            if (lp != null) {
                                Rect rTemp = mViewRect.get(i);
                                if (rTemp.right != -1993)
                                    lp.width = rTemp.right;
                                if (rTemp.bottom != -1993)
                                    lp.height = rTemp.bottom;
                                //设置权值
                                view.setLayoutParams(lp);
                                // Stepping i and tempSize back keeps the loop on the element that
                                // has shifted into slot i.
                                mViewQurey.remove(i);
                                mViewRect.remove(i);
                                i--;
                                tempSize--;
                            }

                        }
                    }
                    if (mSleepCount >= SleepMaxCount) {
                        //关闭计时器
                        closeObj();

                    }

                    break;

            }
            super.handleMessage(msg);
        }
    }
}
