/*
 * A round label laid over the activity's content for a set time. exToa attaches it to the content
 * view on first use, or again after hiding, then schedules hideTask. Exhide removes it from its
 * parent, so each showing after a hide starts by being added again.
 */
package com.bradatec.pshlaowu.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Round see-through "toast" in the middle of the activity, used for the letter picked on an
 * AlphaImageView.
 */
public class ExToaCircleBlank extends TextView {
    private final Activity activity;
    /**
     * Scheduled on the view itself, so removeCallbacks can cancel it when a new text arrives.
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            Exhide();
        }
    };

    public ExToaCircleBlank(Activity activity) {
        super(activity);
        this.activity = activity;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#99000000"));
        setBackground(circle);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows text for the given milliseconds; a new call restarts the time.
     */
    public void exToa(String text, int duration) {
        setText(text);
        // Added only when detached, so showing texts one after another reuses the same view
        // without adding it twice.
        if (getParent() == null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // An 80 dp square centered on the content; the oval background makes it a circle.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            content.addView(this, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
        setVisibility(View.VISIBLE);
        // Cancelling the pending hide first means only the newest call's duration counts.
        removeCallbacks(hideTask);
        postDelayed(hideTask, duration);
    }

    public void Exhide() {
        removeCallbacks(hideTask);
        // Removed instead of just hidden, which is why exToa checks the parent and adds the view
        // again.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
