/*
 * Lists region entries: rows of type "0" are headings that cannot be tapped, and rows of type "1"
 * are cities that can. Tapping a city hands its name back to the hosting screen. The click handler
 * builds a result Intent and records the name in the location screen's cache when hosted there. It
 * then sets result code 100 and finishes a BaseActivity host, and last of all notifies any
 * OnItemClickListener.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.home.Activity_Location_City;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.Entity_RegionCity;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

/**
 * 定位列表适配器
 */
public class Adapter_Location_City_CityInfo extends MyBaseAdpter<Entity_RegionCity.RegionCity> implements View.OnClickListener {

    public OnItemClickListener onItemClickListener;

    public Adapter_Location_City_CityInfo(Context context, List<Entity_RegionCity.RegionCity> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_RegionCity.RegionCity data, CommViewHoldView commViewHoldView) {
        //0:不可点击的标题项 1:可点击的城市项
        if (data.type != null) {
            // Both branches set enabled state, background, height, tag, click listener and icon,
            // so a reused row that switches between heading and city has all of these reset; a
            // null or other type updates only the text.
            if ("0".equals(data.type)) {
                commViewHoldView.getItemView().setEnabled(false);
                commViewHoldView.setViewBgColorRes(R.id.city, R.color.color_location_city_listview_text);
                // Headings are 27dp tall and cities 43dp, each converted to pixels for the
                // screen's density.
                commViewHoldView.setViewRect(R.id.city, null, DisplayUtil.dip2px(context, 27));
                commViewHoldView.getView(R.id.city).setTag(null);
                commViewHoldView.getView(R.id.city).setOnClickListener(null);
                commViewHoldView.setViewVisbleByGone(R.id.iv_brand, false);
            }
            if ("1".equals(data.type)) {
                commViewHoldView.getItemView().setEnabled(true);
                commViewHoldView.setViewBgColorRes(R.id.city, R.drawable.selectot_button_gray);
                commViewHoldView.setViewRect(R.id.city, null, DisplayUtil.dip2px(context, 43));
                commViewHoldView.getView(R.id.city).setTag(data);
                commViewHoldView.getView(R.id.city).setOnClickListener(this);
                // The icon shows only on city rows whose isShowPic is true; heading rows always
                // hide it.
                commViewHoldView.setViewVisbleByGone(R.id.iv_brand, data.isShowPic);
            }
        }
        commViewHoldView.setText(R.id.city, data.region_name);
    }

    @Override
    protected int getItemType(int postion, Entity_RegionCity.RegionCity itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_location_city, null);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, Entity_RegionCity.RegionCity data);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, Activity_Home.class);
        // Only city rows are given a tag and this listener, so the tag here is always a city
        // entry.
        Entity_RegionCity.RegionCity data = (Entity_RegionCity.RegionCity) v.getTag();
        intent.putExtra("cityName", data.region_name);
        if (context instanceof Activity_Location_City) {
            ((Activity_Location_City) context).UpLastCache(data.region_name);
        }
        // The caller receives code 100 with the city name under the extra "cityName"; the result
        // is set before finish, and the listener below is still notified after finish is
        // requested.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setResult(100, intent);
            ((BaseActivity) context).finish();
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, data);
        }
    }
}
