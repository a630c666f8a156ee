package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the zcw ToggleButton: an on/off switch (green track when on, grey when off) that flips on a click. */
public class ToggleButton extends View {
    private static final int ON = Color.rgb(0x4C, 0xD9, 0x64);
    private static final int OFF = Color.rgb(0xCC, 0xCC, 0xCC);

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private boolean mOn;
    private OnToggleChanged mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        // Unlike the library, this stub ignores the layout's custom attributes such as on and off
        // colours; only the fixed colours above are drawn.
        super(context, attrs);
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    /** Flips the switch and tells the listener; the argument only asks for an animation, which this stand-in has none of. */
    public void toggle(boolean animate) {
        mOn = !mOn;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(mOn);
        }
    }

    /** Sets the switch on and tells the listener. */
    public void toggleOn() {
        setToggleOn();
        if (mListener != null) {
            mListener.onToggle(true);
        }
    }

    /** Sets the switch off and tells the listener. */
    public void toggleOff() {
        setToggleOff();
        if (mListener != null) {
            mListener.onToggle(false);
        }
    }

    /** Sets the switch on without telling the listener. */
    public void setToggleOn() {
        mOn = true;
        invalidate();
    }

    /** Sets the switch off without telling the listener. */
    public void setToggleOff() {
        mOn = false;
        invalidate();
    }

    @Override
    public boolean performClick() {
        toggle(true);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2;
        mTrack.set(0, 0, getWidth(), h);
        mPaint.setColor(mOn ? ON : OFF);
        canvas.drawRoundRect(mTrack, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOn ? getWidth() - r : r, r, r - 2, mPaint);
    }
}
