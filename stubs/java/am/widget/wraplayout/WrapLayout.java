/*
 * Places visible children left to right in rows that wrap. onMeasure measures every child, then
 * runs flow without placing to get the total row height and the widest row (mUsedWidth). onLayout
 * runs flow again to place each child, moving it down by (rowHeight - childHeight) * gravity / 2:
 * 0 for top, half the spare height for 1, all of it for 2.
 */
package am.widget.wraplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the am.widget WrapLayout: lays its children left to right in rows that wrap,
 * with the spacing and in-row gravity (top 0, center 1, bottom 2) of the attrs in R.
 */
public class WrapLayout extends ViewGroup {
    private final int mGravity;
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private int mUsedWidth;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout);
        mGravity = a.getInt(R.styleable.WrapLayout_wlyGravity, 0);
        mHorizontalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyHorizontalSpacing, 0);
        mVerticalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyVerticalSpacing, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(mUsedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Splits the children into rows no wider than maxWidth; returns the height of all rows. */
    private int flow(int maxWidth, boolean place) {
        int count = getChildCount();
        int y = 0;
        int start = 0;
        mUsedWidth = 0;
        while (start < count) {
            int end = start;
            int x = 0;
            int rowHeight = 0;
            for (; end < count; end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                if (x > 0 && x + mHorizontalSpacing + width(child) > maxWidth) {
                    break;
                }
                x += (x > 0 ? mHorizontalSpacing : 0) + width(child);
                rowHeight = Math.max(rowHeight, height(child));
            }
            mUsedWidth = Math.max(mUsedWidth, x);
            if (place) {
                int left = getPaddingLeft();
                for (int i = start; i < end; i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    int gravity = lp.gravity >= 0 ? lp.gravity : mGravity;
                    int top = getPaddingTop() + y + lp.topMargin + (rowHeight - height(child)) * gravity / 2;
                    child.layout(left + lp.leftMargin, top, left + lp.leftMargin + child.getMeasuredWidth(),
                            top + child.getMeasuredHeight());
                    left += width(child) + mHorizontalSpacing;
                }
            }
            y += rowHeight + (end < count ? mVerticalSpacing : 0);
            start = end;
        }
        return y;
    }

    private static int width(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int height(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** A child's own in-row gravity (wlyLayout_gravity); -1 follows the layout's. */
    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout_Layout);
            gravity = a.getInt(R.styleable.WrapLayout_Layout_wlyLayout_gravity, -1);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }
}
