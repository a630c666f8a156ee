/*
 * Builds its whole child tree in code: a left TextView, a centred title, a search EditText hidden
 * unless a hint is given, and a FrameLayout holding the right TextView plus a red count badge. The
 * modes, right text, icon and drawables are kept as fields. showLeft and showRight redraw the
 * children from those fields, so each setter that changes them calls one of the two afterwards.
 * Clicks reach the onTopBarEvent callback through onClick. Search keys reach the two search
 * listeners through onEditorAction.
 */
package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;

/**
 * Title bar of most screens: left back button, title (or a search field), right button.
 * Left mode 1 is the back arrow, 0 the word "返回". Right mode 0 is the message icon with the
 * unread count, 1 a text button. XML: topTitle, topLeftMode, topRightMode, topRightText,
 * topRightShow, topSeekHint (shows the search field instead of the title).
 */
public class TopBar extends RelativeLayout implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * These children are created once in the constructor and are never replaced.
     */
    private final TextView tvLeft, tvTitle, tvRight, tvCount;
    private final EditText etSeek;
    private final FrameLayout rightRoot;
    /**
     * leftMode 1 and rightMode 0 are the defaults when neither XML nor a setter changes them.
     * count is the unread number behind the badge.
     */
    private int leftMode = 1, rightMode = 0, count = 0;
    private String rightTex = "";
    private Drawable rightIcon;
    /**
     * Holds the left, top, right and bottom drawables for text mode. Slot 2 stays null, because
     * setRightTex_LeftDrwable always writes null there.
     */
    private Drawable[] texDrawables = new Drawable[4];
    /**
     * Both default to true. The badge needs both of them, plus message mode and a positive count.
     */
    private boolean imgRightVisible = true, countVisible = true;
    private onTopBarEvent topBarEvent;
    private OnSeekClickListener onSeekClickListener;
    private OnEditorActionListener onEditorActionListener;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background given in XML is kept; only a bar without one gets the default colour.
        if (getBackground() == null) setBackgroundColor(Color.parseColor("#FF4400"));
        setMinimumHeight(dp(48));
        rightIcon = getResources().getDrawable(R.mipmap.ic_msg_white);
        // setCompoundDrawables, which message mode uses, draws nothing without bounds, so the icon
        // gets its own size here.
        rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());

        tvLeft = newText(16);
        tvLeft.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(tvLeft, lp);

        tvTitle = newText(18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // The 64dp side margins keep a long title clear of the side buttons before it is cut with
        // an ellipsis.
        lp.leftMargin = lp.rightMargin = dp(64);
        addView(tvTitle, lp);

        etSeek = new EditText(context);
        etSeek.setSingleLine(true);
        etSeek.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etSeek.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable seekBg = new GradientDrawable();
        seekBg.setColor(Color.WHITE);
        seekBg.setCornerRadius(dp(16));
        etSeek.setBackground(seekBg);
        etSeek.setOnEditorActionListener(this);
        etSeek.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        // The field stretches between 56dp margins, leaving room for the left and right buttons.
        lp.leftMargin = lp.rightMargin = dp(56);
        addView(etSeek, lp);

        rightRoot = new FrameLayout(context);
        tvRight = newText(15);
        tvRight.setOnClickListener(this);
        rightRoot.addView(tvRight, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        tvCount = new TextView(context);
        tvCount.setTextColor(Color.WHITE);
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvCount.setGravity(Gravity.CENTER);
        tvCount.setMinWidth(dp(16));
        GradientDrawable countBg = new GradientDrawable();
        countBg.setColor(Color.RED);
        countBg.setCornerRadius(dp(8));
        tvCount.setBackground(countBg);
        FrameLayout.LayoutParams countLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.RIGHT);
        // The badge sits 4dp in from the top right corner of the right button.
        countLp.topMargin = countLp.rightMargin = dp(4);
        rightRoot.addView(tvCount, countLp);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightRoot, lp);

        // A bar built in code has no attributes, so the field defaults stand.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
            tvTitle.setText(ta.getString(R.styleable.TopBar_topTitle));
            leftMode = ta.getInt(R.styleable.TopBar_topLeftMode, leftMode);
            rightMode = ta.getInt(R.styleable.TopBar_topRightMode, rightMode);
            String tex = ta.getString(R.styleable.TopBar_topRightText);
            // A missing topRightText keeps the empty default instead of storing null.
            if (tex != null) rightTex = tex;
            rightRoot.setVisibility(ta.getBoolean(R.styleable.TopBar_topRightShow, true) ? VISIBLE : GONE);
            String hint = ta.getString(R.styleable.TopBar_topSeekHint);
            // A hint switches the bar to search mode, where the field takes the title's place.
            if (hint != null) {
                etSeek.setHint(hint);
                etSeek.setVisibility(VISIBLE);
                tvTitle.setVisibility(GONE);
            }
            ta.recycle();
        }
        // The children are rendered after the attributes are read, so the modes from XML take
        // effect.
        showLeft();
        showRight();
    }

    private TextView newText(int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        return tv;
    }

    /** wrap_content is the bar's own height, not all the room its full-height children would take. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept. AT_MOST and UNSPECIFIED are replaced by 48dp
        // plus padding; for example, at density 2 with no padding the bar is 96 px tall.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float dp) {
        // The cast truncates: 10dp at density 1.75 is 17.5, which becomes 17 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void showLeft() {
        // Any mode other than 1 shows the word and clears the arrow.
        if (leftMode == 1) {
            tvLeft.setText("");
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_labour_back_white, 0, 0, 0);
        } else {
            tvLeft.setText("返回");
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void showRight() {
        if (rightMode == 0) {
            tvRight.setText("");
            // Uses the icon with the bounds it already has. With the icon hidden, the button shows
            // neither text nor drawable.
            tvRight.setCompoundDrawables(null, null, imgRightVisible ? rightIcon : null, null);
        } else {
            tvRight.setText(rightTex);
            // Text mode swaps the message icon for the text drawables, each at its intrinsic size.
            tvRight.setCompoundDrawablesWithIntrinsicBounds(texDrawables[0], texDrawables[1], texDrawables[2], texDrawables[3]);
        }
        // The label caps at 99; a count of 150 shows "99+".
        tvCount.setText(count > 99 ? "99+" : String.valueOf(count));
        // A count of 0 or below hides the badge, and so does text mode.
        tvCount.setVisibility(rightMode == 0 && imgRightVisible && countVisible && count > 0 ? VISIBLE : GONE);
    }

    public void setTopBarEvent(onTopBarEvent topBarEvent) {
        this.topBarEvent = topBarEvent;
    }

    public void setOnSeekClickListener(OnSeekClickListener l) {
        onSeekClickListener = l;
    }

    public void setOnEditorActionListener(OnEditorActionListener l) {
        onEditorActionListener = l;
    }

    public void setTex_title(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setLeftMode(int mode) {
        leftMode = mode;
        showLeft();
    }

    public void setLeftVisble(boolean visible) {
        // INVISIBLE keeps the left button's layout space, while setRightShow uses GONE.
        tvLeft.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLeftColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setRightMode(int mode) {
        rightMode = mode;
        // Changing the mode also shows the right button, undoing an earlier setRightShow(false).
        rightRoot.setVisibility(VISIBLE);
        showRight();
    }

    public int getRightMode() {
        return rightMode;
    }

    public void setRightShow(boolean show) {
        rightRoot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRight_tex(String tex) {
        // null is stored as an empty string, so getRight_tex never returns null.
        rightTex = tex == null ? "" : tex;
        showRight();
    }

    public String getRight_tex() {
        return rightTex;
    }

    public void setRight_texColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setRightButtonTexSize(float px) {
        // The size is taken in pixels, not in sp.
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * Drawables around the right button's text (text mode); null leaves a side empty.
     */
    public void setRightTex_LeftDrwable(Drawable left, Drawable top, Drawable bottom, int padding) {
        // The argument called bottom goes to slot 3 and the right slot stays null.
        texDrawables = new Drawable[]{left, top, null, bottom};
        // The padding is shared with message mode, since both modes use the same TextView.
        tvRight.setCompoundDrawablePadding(padding);
        showRight();
    }

    /**
     * Icon of the right button in message mode; width and height 0 keep its own size.
     */
    public void setRightTex_RigthDrwable(Drawable right, int width, int height, int padding) {
        if (right != null) {
            // A width or height of 0 or less falls back to the drawable's own size. For example,
            // width 0 and height 40 keeps the intrinsic width and a height of 40 px.
            right.setBounds(0, 0, width > 0 ? width : right.getIntrinsicWidth(),
                    height > 0 ? height : right.getIntrinsicHeight());
        }
        // The icon is replaced even when null, which leaves message mode without an icon.
        rightIcon = right;
        tvRight.setCompoundDrawablePadding(padding);
        showRight();
    }

    public void setRight_Count(int count) {
        this.count = count;
        showRight();
    }

    public String getRight_Count() {
        // Returns the stored number, not the capped label, so 150 gives "150".
        return String.valueOf(count);
    }

    /**
     * Shows or hides the message icon (and its count).
     */
    public void setImg_RigthVisble(boolean visible) {
        imgRightVisible = visible;
        showRight();
    }

    /**
     * Shows or hides the unread-count mark on the message icon.
     */
    public void setImg_Rigth2Visble(boolean visible) {
        countVisible = visible;
        showRight();
    }

    @Override
    public void onClick(View v) {
        // With no callback set, clicks are ignored.
        if (topBarEvent == null) return;
        // Any click that is not on the left view comes from the right button. The current right
        // mode is passed along, so the handler can tell the icon from the text.
        if (v == tvLeft) topBarEvent.onLeftCLick(v);
        else topBarEvent.onRigthCLick(rightMode, v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter comes as down and up; only the down searches.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
        // The keyword is trimmed before it is passed on, and the field's text is left as it was.
        if (onEditorActionListener != null) onEditorActionListener.onEditorAction(v.getText().toString().trim());
        // Both listeners may be set, and the keyword listener runs first.
        if (onSeekClickListener != null) onSeekClickListener.onSeekClick(v);
        // Returning true marks every action as handled, including the skipped key-up.
        return true;
    }

    public interface onTopBarEvent {
        void onLeftCLick(View v);

        void onRigthCLick(int postion, View v);
    }

    public interface OnSeekClickListener {
        void onSeekClick(View v);
    }

    public interface OnEditorActionListener {
        void onEditorAction(String keyWord);
    }
}
