/*
 * Draws the 26 letters in equal cells down the view. Touches map the finger's y position to a cell
 * and go to the listener together with the event. While the finger is down the view gets a grey
 * tint, cleared on lift or cancel. Moves within one cell are filtered through lastLetter, so the
 * listener hears only changes.
 */
package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Letter index bar A..Z. Touching or sliding reports the letter under the finger; sliding above or
 * below the bar reports "MoveConfine", lifting the finger reports "".
 */
public class AlphaImageView extends ImageView {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * One paint is reused for every letter; its size is set again on each draw, so it follows the
     * view's size.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListenner listenner;
    /**
     * Letter last reported, compared against on moves only; it becomes "" on lift, and a down
     * event always reports.
     */
    private String lastLetter;

    public AlphaImageView(Context context) {
        this(context, null);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listenner) {
        this.listenner = listenner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal share of the height; at 520 px tall, a cell is 20 px.
        float cell = getHeight() / (float) LETTERS.length;
        // 80% of the smaller of cell height and width, so letters fit a narrow bar as well as a
        // short one.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // until the glyph is centered in its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String letter;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                letter = "";
                break;
            default:
                setBackgroundColor(Color.parseColor("#33000000"));
                // At height 520, y = 110 gives 110 / 520 × 26 = 5.5, so index 5, "F". Casting
                // truncates toward zero, so a finger less than one cell above the top still counts
                // as "A", and y = 520 or more gives MoveConfine.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                letter = index < 0 || index >= LETTERS.length ? "MoveConfine" : LETTERS[index];
                // Moving within one letter's cell reports nothing new.
                if (event.getAction() == MotionEvent.ACTION_MOVE && letter.equals(lastLetter)) return true;
                break;
        }
        lastLetter = letter;
        if (listenner != null) listenner.onTouchLetterChange(event, letter);
        // Returning true on every event keeps the move and up events coming to this view.
        return true;
    }

    /**
     * Receives the raw event as well, so callers can tell down, move and up apart; letter is "" on
     * lift or cancel.
     */
    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(MotionEvent event, String letter);
    }
}
