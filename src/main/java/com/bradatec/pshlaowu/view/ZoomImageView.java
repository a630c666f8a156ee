package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms its picture with two fingers (1x to 4x, around the pinch centre).
 */
public class ZoomImageView extends ImageView {
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix baseMatrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The step actually applied after clamping, e.g. at 3.5x a pinch of 1.5 aims for
                // 5.25, clamps to 4, so factor is 4 / 3.5, about 1.14.
                float factor = Math.max(1f, Math.min(4f, scale * d.getScaleFactor())) / scale;
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                // Only the first pinch copies the fitted matrix; the scale type then stays MATRIX.
                if (getScaleType() != ScaleType.MATRIX) {
                    // Start from the picture as it is fitted now.
                    zoomMatrix.set(getImageMatrix());
                    baseMatrix.set(zoomMatrix);
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                // An exact compare works because clamping yields exactly 1f.
                if (scale == 1f) {
                    // Back at 1x: show the picture as it was fitted.
                    zoomMatrix.set(baseMatrix);
                }
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Stay in the gesture while zoomed so the pager does not take the moves.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        // Always true, so the view keeps getting the rest of the gesture.
        return true;
    }
}
