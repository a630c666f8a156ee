/*
 * Spins a view one full turn about its vertical axis over 600 ms. On each frame a Camera builds a
 * perspective matrix, which is then shifted so the turn happens around a chosen pivot.
 */
package com.bradatec.pshlaowu.utils.app;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕 Y 轴翻转一周的 3D 动画；中心为 0,0 时取视图中心，reverse 为反向旋转
 */
public class Rotate3DAnimation extends Animation {
    /**
     * Pivot in the view's own pixels; (0,0) means the middle of the view, filled in by initialize.
     */
    private float centerX, centerY;
    private final boolean reverse;
    private Camera camera;

    public Rotate3DAnimation(int centerX, int centerY, boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
        setDuration(600);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // This runs at initialize because the view's size is known only then; e.g. a 200×100 view
        // given (0,0) pivots at (100, 50).
        if (centerX == 0 && centerY == 0) {
            centerX = width / 2f;
            centerY = height / 2f;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime runs from 0 to 1, so halfway through the angle is 180, or -180 when
        // reversed.
        float degrees = (reverse ? -360 : 360) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Camera rotates about the origin, so the pivot is first moved to the origin and then
        // moved back, making the turn happen around (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
