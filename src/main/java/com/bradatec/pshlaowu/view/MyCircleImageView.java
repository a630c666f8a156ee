/*
 * Draws the view's image through a circular clip centred in the view, with a diameter equal to the
 * shorter side. The clip path is rebuilt on every draw, so the circle follows size changes.
 */
package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Head picture: the image is drawn clipped to the largest circle that fits the view.
 */
public class MyCircleImageView extends ImageView {
    /**
     * Kept for the view's lifetime and reset on each draw rather than allocated anew.
     */
    private final Path clip = new Path();

    public MyCircleImageView(Context context) {
        super(context);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset first, or each draw would add another circle to the same path.
        clip.reset();
        // For example, a 200 x 100 px view gets a circle at (100, 50) with radius 50.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip applies only between save and restore, so it covers the image drawing alone.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
