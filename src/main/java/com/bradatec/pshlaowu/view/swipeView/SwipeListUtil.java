/*
 * Gives a SwipeMenuListView a swipe menu holding one red delete item with an icon, its width
 * converted from 90 dp to pixels.
 */
package com.bradatec.pshlaowu.view.swipeView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.app.MyApplication;

public class SwipeListUtil {

    public static void initListView(final Context context, SwipeMenuListView convertView) {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                // The cast truncates, so at density 2.0 the 90 dp width becomes 180 px.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.mipmap.ic_aflyframe_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        convertView.setMenuCreator(creator);

    }

    /**
     * Reads display metrics from MyApplication.Instance, so it needs that instance set rather than
     * a passed context.
     */
    public static int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.Instance.getResources().getDisplayMetrics());
    }

}
