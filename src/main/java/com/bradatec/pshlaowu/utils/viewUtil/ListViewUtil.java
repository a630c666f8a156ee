/*
 * Sets a ListView's layout height from its adapter's rows plus divider heights, measuring rows
 * created by the adapter without a parent size limit. getListViewItemHeight measures only the
 * first row.
 */
package com.bradatec.pshlaowu.utils.viewUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bradatec.pshlaowu.utils.app.MLog;

public class ListViewUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView,int maxItemNum) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // A maxItemNum of -1 means every adapter row; any other value is used as the row count
        // exactly as given.
        int MaxNumber=maxItemNum==-1?listAdapter.getCount():maxItemNum;
        int adapterCount = listAdapter.getCount();

        if(adapterCount > 0){
            // 以第一个item的高度为准
            View listItem = listAdapter.getView(0, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec of size 0 in both directions, so the row
            // reports its natural size.
            listItem.measure(0, 0);
            int itemHeight=listItem.getMeasuredHeight();
            // 获取item的总和
            for (int i = 0; i < MaxNumber; i++) {
                totalHeight += itemHeight;
            }

            // listview的最终高度
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Every row is assumed to be as tall as the first: 50 px rows, 3 rows and 2 px
            // dividers give 150 + 2*2 = 154.
            params.height = totalHeight
                    + (listView.getDividerHeight() * (MaxNumber - 1));

            // 设置listview的布局参数
            listView.setLayoutParams(params);
        }
    }
    public static void setListViewHeightBasedOnChildren(ListView listView,boolean delete_head_end){
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int adapterCount = listAdapter.getCount();
        int startPosition=0;
        int endPosition=adapterCount;
        // 跳过首尾两项
        if(delete_head_end){
            startPosition=1;
            endPosition=adapterCount-1;
        }

        for (int i = startPosition; i < endPosition; i++) {

            // Here each row is measured on its own, so rows of different heights are summed
            // exactly.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            MLog.d("测量的一个item高度=="+listItem.getMeasuredHeight()+"@"+i);
        }

        // listview的最终高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // 设置listview的布局参数
        listView.setLayoutParams(params);
    }


    //获取一个item的高度
    public static int getListViewItemHeight(ListView listView){
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Returns -1 when there is no adapter; otherwise the adapter must have a first row.
        if(listAdapter == null) return -1;
        // 获取listview的第一个item
        View listItem = listAdapter.getView(0, null, listView);
        listItem.measure(0, 0);
        int itemHeight=listItem.getMeasuredHeight();
        return itemHeight;
    }
}
