/*
 * Runs a verification-code countdown on a TextView. start saves the view's text, colour and size,
 * then asks TimerUtil for a one-second timer whose messages reach this object's Handler. Each tick
 * lowers the remaining seconds and rewrites the text from ShowMsg. At zero, stop cancels the
 * timer, restores the saved appearance and re-enables the view, then onEnd fires. The setters
 * return this, so they can be chained before start.
 */
package com.bradatec.pshlaowu.utils.app;

import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.TextView;

public class verifiUtil {
    protected int mTimeLength = -1;
    protected int mCacheColor = -1;
    protected String mCacheMsg = "获取验证码";
    /**
     * Guards start and stop, so repeated calls have no effect while in the same state.
     */
    protected boolean IsStart = false;
    protected String key = null;
    public Object tag;
    /**
     * The what code of the timer messages; the Handler reacts only to this code.
     */
    protected final int MsgCode = 2016;
    protected TextView mShowTex;
    protected int mCache;
    protected float mCacheTextSize = -1;
    protected int defalutTexColor = 0xFF888888;
    protected boolean IsSavcUpRecord = false;
    /**
     * "&&" is replaced by the remaining seconds each time the text is drawn.
     */
    protected String ShowMsg = "&&s后重新获取";

    protected boolean DefalutEnabled = false;
    protected int DefalutTexSize = 13;

    public verifiUtil(TextView ShowTex, int TimeLength) {
        mTimeLength = TimeLength;
        mShowTex = ShowTex;
        // mCache keeps the initial length, used to reset the countdown and to compute elapsed
        // time.
        mCache = TimeLength;
    }

    public interface VerifiEvent {
        public void onPorss(verifiUtil mCodeUtil, int Time);

        public void onEnd(verifiUtil mCodeUtil);
    }

    protected VerifiEvent mEvent;

    public VerifiEvent getEvent() {
        return mEvent;
    }

    public verifiUtil setEvent(VerifiEvent event) {
        mEvent = event;
        return this;
    }

    /**
     * 设置按钮字体颜色
     * @param color 字体颜色值
     * @return 返回对象
     */
    public verifiUtil setDefaultTextColor(int color) {
        defalutTexColor = color;
        return this;
    }

    /**
     * 设置是否保留上一次的倒计时数值
     *
     * @param is 为false时每次启动都从初始时长开始计时
     * @return 返回当前函数对象
     */
    public verifiUtil setIsSavcUpRecord(boolean is) {
        this.IsSavcUpRecord = is;
        return this;
    }

    protected TextView getShowTex() {
        return mShowTex;
    }

    /**
     * 设置倒计时期间TextView是否可用
     * @param r TextView是否可用
     * @return 返回对象
     */
    public verifiUtil setDefalutEnabled(boolean r) {
        DefalutEnabled = r;
        return this;
    }

    /**
     * 设置验证码显示文本框的尺寸
     * @param size 尺寸(sp)
     * @return 返回对象
     */
    public verifiUtil setDefalutTexSize(int size) {
        DefalutTexSize = size;
        return this;
    }

    /**
     * 参数说明：str 自定义的倒计时提示文本，&&号必须存在，会被替换为剩余秒数
     *
     * @param str 提示文本
     * @return 返回对象
     */
    public verifiUtil setShowMsg(String str) {
        if (str.indexOf("&&") != -1)
            ShowMsg = str;
        return this;
    }

    /**
     * 启动验证码
     */
    public verifiUtil start() {
        if (!IsStart) {
            // Unless the previous remaining time is to be kept, each start begins again from the
            // full length.
            if (!IsSavcUpRecord && mCache != mTimeLength) {
                mTimeLength = mCache;
            }
            // A countdown that already ended is always reset to the full length.
            if (mTimeLength == 0) {
                mTimeLength = mCache;
            }
            // Nothing starts without a TextView or with a length of -1.
            if (mShowTex != null && mTimeLength != -1) {
                IsStart = true;
                key = TimerUtil.getInstance().addTimer(handler, 1000, MsgCode);
                mCacheColor = mShowTex.getCurrentTextColor();
                mCacheMsg = mShowTex.getText().toString();
                // getTextSize returns pixels, which is why stop restores the size with unit 0
                // (pixels).
                mCacheTextSize = mShowTex.getTextSize();
                upTex();
            }
        }
        return this;
    }

    /**
     * 函数用途：停止验证码
     */
    public verifiUtil stop() {
        if (IsStart) {
            TimerUtil.getInstance().stopTimer(key);
            IsStart = false;
            mShowTex.setText(mCacheMsg);
            mShowTex.setTextColor(mCacheColor);
            mShowTex.setEnabled(true);
            mShowTex.setTextSize(0, mCacheTextSize);
        }
        return this;
    }

    /**
     * The no-argument Handler binds to the creating thread's Looper, so this object must be built
     * on a thread that has one, and ticks then run on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MsgCode:
                    // E.g. length 60: start shows 60, the first tick shows 59 and reports 1
                    // elapsed second, and the 60th tick reaches 0, which calls stop and then
                    // onEnd.
                    mTimeLength--;
                    if (mTimeLength <= 0) {
                        stop();
                        if (mEvent != null)
                            mEvent.onEnd(verifiUtil.this);
                    } else {
                        upTex();
                        if (mEvent != null)
                            mEvent.onPorss(verifiUtil.this, mCache - mTimeLength);
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

    //通用的修改界面文本
    protected void upTex() {
        mShowTex.setTextColor(defalutTexColor);
        mShowTex.setEnabled(DefalutEnabled);
        mShowTex.setTextSize(TypedValue.COMPLEX_UNIT_SP, DefalutTexSize);
        // "&&" contains no regex metacharacters, so replaceAll replaces it literally, e.g.
        // "&&s后重新获取" with 42 left becomes "42s后重新获取".
        mShowTex.setText(ShowMsg.replaceAll("&&", mTimeLength + ""));
    }
}
