/*
 * Binds brand or city rows, with each item's type choosing the look. Type "0" rows are disabled
 * headers with a header background, 27dp height and no image or check box. Type "1" rows are
 * clickable and 43dp tall, and show the check state, an optional image and a divider. Taps on a
 * type "1" row reach onClick, which acts according to the screen that hosts the adapter.
 * setHindCBox hides or shows the check box on every type "1" row at once.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.home.Activity_Location_City;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_GoodsBrand;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.Entity_Brand;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

public class Adapter_Brand extends MyBaseAdpter<Entity_Brand.RegionCity> implements View.OnClickListener {


    public Adapter_Brand(Context context, List<Entity_Brand.RegionCity> list) {
        super(context, list);

    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Brand.RegionCity data, CommViewHoldView commViewHoldView) {


        // A null type, or any value other than "0" and "1", gets only its name text below.
        if (data.type != null) {

            if ("0".equals(data.type)) {
                commViewHoldView.getItemView().setEnabled(false);
                commViewHoldView.getView(R.id.city).setOnClickListener(null);
                commViewHoldView.setViewBgColorRes(R.id.city, R.color.color_location_city_listview_text);
                // Only the height is set, 27dp converted to pixels, so header rows are shorter
                // than the 43dp item rows.
                commViewHoldView.setViewRect(R.id.city, null, DisplayUtil.dip2px(context, 27));
                commViewHoldView.setViewVisbleByGone(R.id.iv_brand, false);
                commViewHoldView.setViewVisbleByGone(R.id.cb_Check, false);

            }

            if ("1".equals(data.type)) {
                // hindCBox applies to the whole adapter, so every type "1" row shows its check box
                // unless it is set.
                commViewHoldView.setViewVisbleByGone(R.id.cb_Check, !hindCBox);
                commViewHoldView.getItemView().setEnabled(true);
                commViewHoldView.setViewBgColorRes(R.id.city, R.drawable.selectot_button_gray);
                commViewHoldView.setViewRect(R.id.city, null, DisplayUtil.dip2px(context, 43));
                // The row's data is stored in the city view's tag so onClick can read it back.
                commViewHoldView.getView(R.id.city).setTag(data);
                commViewHoldView.setCheckBoxChecked(R.id.cb_Check, data.isCheck);
                commViewHoldView.getView(R.id.city).setOnClickListener(this);
                commViewHoldView.setImageViewUrl(R.id.iv_brand, data.gb_img_url);
                commViewHoldView.setViewVisbleByGone(R.id.iv_brand, data.isShowPic);
                commViewHoldView.setViewVisbleByGone(R.id.tv_isShowLine, true);
            }

        }
        commViewHoldView.setText(R.id.city, data.gb_name_zc);
    }


    @Override
    protected int getItemType(int postion, Entity_Brand.RegionCity itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_location_city, null);
    }

    private boolean hindCBox;

    public void setHindCBox(boolean hindCBox) {
        this.hindCBox = hindCBox;
        notifyDataSetChanged();
    }


    /**
     * Public field as well as setter; when it is null, taps in the listener branches are dropped.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every tap but only used in the BaseActivity branch, where it
        // returns the city name with result code 100.
        Intent intent = new Intent(context, Activity_Home.class);
        Entity_Brand.RegionCity data = (Entity_Brand.RegionCity) v.getTag();
        intent.putExtra("cityName", data.gb_name_zc);

        // Activity_Location_City and Activity_GoodsBrand are checked before the generic
        // BaseActivity case, so if either extends BaseActivity it still gets its own handling.
        if (context instanceof Activity_Location_City) {
            ((Activity_Location_City) context).UpLastCache(data.gb_name_zc);
        } else if (context instanceof Activity_GoodsBrand) {
            // On the brand screen the tap goes only to the listener; without one it is ignored.
            if (onItemClickListener != null)
            onItemClickListener.onItemClick(v,data);
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).setResult(100, intent);
            ((BaseActivity) context).finish();
        } else {
            // Any other host context also depends on the listener being set.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(v,data);

        }

    }


    public interface OnItemClickListener {
        void onItemClick(View v, Entity_Brand.RegionCity data);
    }
}
