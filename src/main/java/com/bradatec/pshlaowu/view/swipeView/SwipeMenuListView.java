/*
 * With a menu creator set, setAdapter wraps the caller's adapter so each row becomes a horizontal
 * scroller. The scroller holds the row view at full list width, followed by the menu buttons.
 * Count, items, ids and observers are forwarded to the wrapped adapter, so its data changes still
 * refresh the list. Releasing a drag snaps the row open or shut depending on how far it was
 * pulled. With a null adapter or no creator, the adapter is used unchanged.
 */
package com.bradatec.pshlaowu.view.swipeView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide left to show the buttons the menu creator puts in each row's menu.
 * Set the creator before the adapter.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Whether to wrap is decided here, from the creator set at this moment.
        super.setAdapter(adapter == null || menuCreator == null ? adapter : new BaseAdapter() {
            public int getCount() { return adapter.getCount(); }
            public Object getItem(int position) { return adapter.getItem(position); }
            public long getItemId(int position) { return adapter.getItemId(position); }
            // Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches
            // the list.
            public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
            public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }

            public View getView(final int position, View convertView, ViewGroup parent) {
                // Rows are not recycled: each carries its own menu.
                SwipeRow row = new SwipeRow(getContext(), adapter.getView(position, null, parent));
                row.content.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks on the row's own view become list item clicks. Header views shift
                        // the position, so row 2 with one header is list position 3, and the id
                        // comes from the wrapped adapter.
                        performItemClick(v, position + getHeaderViewsCount(), adapter.getItemId(position));
                    }
                });
                return row;
            }
        });
    }

    private class SwipeRow extends HorizontalScrollView {
        final View content;
        /**
         * The sum of the button widths, which is also how far the row can scroll. For example, two
         * 180 px buttons give 360.
         */
        int menuWidth;

        SwipeRow(Context context, View content) {
            super(context);
            this.content = content;
            setHorizontalScrollBarEnabled(false);
            LinearLayout line = new LinearLayout(context);
            // The width of 0 is temporary; onMeasure replaces it with the list width.
            line.addView(content, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT));
            SwipeMenu menu = new SwipeMenu();
            // Each row gets a fresh menu, so the creator is called once for every row built.
            menuCreator.create(menu);
            for (SwipeMenuItem item : menu.items) {
                ImageView button = new ImageView(context);
                button.setBackground(item.getBackground());
                button.setImageResource(item.getIcon());
                button.setScaleType(ImageView.ScaleType.CENTER);
                line.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            addView(line);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The row's own view is as wide as the list; the menu lies beyond the right edge.
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // On release or cancel, the base scroller handles the event first and the row then
            // settles at one of two stops.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                super.onTouchEvent(ev);
                // Past half the menu width the row opens fully, otherwise it closes. With
                // menuWidth 360, a scrollX of 200 opens to 360 and a scrollX of 150 returns to 0.
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                return true;
            }
            return super.onTouchEvent(ev);
        }
    }
}
