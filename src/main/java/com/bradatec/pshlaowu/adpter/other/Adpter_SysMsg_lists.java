/*
 * Binds system messages with title, text and time, adding 14dp of space above the first row and
 * below the last. An is_view of "0" shows the unread mark and a dark title; any other value, or
 * null, hides the mark and greys the title.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.Entity_Message;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

/**
 * 系统消息适配器
 */
public class Adpter_SysMsg_lists extends MyBaseAdpter<Entity_Message.Message> {

    public Adpter_SysMsg_lists(Context context, List<Entity_Message.Message> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, Entity_Message.Message itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_listview_item_sysmsg, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Message.Message data, CommViewHoldView commViewHoldView) {
        int top = 0;
        // temp is 14dp in pixels, the unit for every margin here.
        int temp = DisplayUtil.dip2px(context, 14);
        if (postion == 0) {

            top = temp;
        }
        int bottom = 0;
        if (postion == getCount() - 1) {
            bottom = temp;
        }
        boolean IsView = false;
        if (data.is_view != null) {
            // IsView is true only for "0"; a null is_view leaves it false.
            IsView = ("0".equals(data.is_view));
        }
        // The mark's first margin is 2*temp on the first row and temp elsewhere. Its last margin
        // is temp/14*16 in integer math, e.g. 42px gives 3*16=48 and 35px gives 2*16=32. The top
        // line shows only on the first row.
        commViewHoldView.setText(R.id.listview_item_sysmsg_title, data.getTitle())
                .setText(R.id.listview_item_sysmsg_value, data.getMsg_desc())
                .setText(R.id.listview_item_sysmsg_time, data.getTime_format())
                .setViewMargin(R.id.listview_item_sysmsg_root, top, bottom, 0, 0)
                .setViewMargin(R.id.listview_item_sysmsg_isView, top * 2 == 0 ? temp : top * 2, 0, 0, temp / 14 * 16)
                .setViewVisbleByGone(R.id.listview_item_sysmsg_topLine, postion == 0)
                .setViewVisbleByGone(R.id.listview_item_sysmsg_isView, IsView)
                .setTextColor(R.id.listview_item_sysmsg_title, IsView ? Color.parseColor("#333333") : Color.parseColor("#B5B5B5"));
    }
}
