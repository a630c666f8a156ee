/*
 * Draws a percentage ring in a square the size of the view's shorter side. setPercent clamps the
 * value and setPercentTex sets the centre text; both redraw. onDraw lays a grey full ring under an
 * orange arc whose sweep is proportional to the percent.
 */
package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage (0 to 100) as an arc from the top, with a text in its middle.
 */
public class CirclePercent extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private String percentTex = "";

    public CirclePercent(Context context) {
        this(context, null);
    }

    public CirclePercent(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setPercent(float percent) {
        // Clamped to 0–100, so 120 draws a full ring and -5 draws none.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setPercentTex(String percentTex) {
        // null is stored as "", so onDraw never draws a null text.
        this.percentTex = percentTex == null ? "" : percentTex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Measured from the top-left corner, so in a view that is not square the ring sits at the
        // left or at the top.
        float size = Math.min(getWidth(), getHeight());
        // Stroke is a tenth of the side; at 200 px it is 20 px.
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the stroke inside the view: at 200 px the oval spans
        // 10 to 190.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setColor(Color.parseColor("#E1E1E1"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF4400"));
        // -90° starts the arc at twelve o'clock and sweeps clockwise; 25 percent gives a 90° arc.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, ringPaint);
        textPaint.setTextSize(size / 5f);
        // Same baseline centering as a letter cell: subtracting half of descent plus ascent
        // centers the text vertically.
        canvas.drawText(percentTex, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
