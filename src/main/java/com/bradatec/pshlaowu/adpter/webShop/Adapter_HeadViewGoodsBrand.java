/*
 * List adapter that renders each Entity_Brand.RegionCity into an adapter_headview_goods_brand row
 * showing the brand image and name.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.Entity_Brand;

import java.util.List;

public class Adapter_HeadViewGoodsBrand extends MyBaseAdpter<Entity_Brand.RegionCity> {
    public Adapter_HeadViewGoodsBrand(Context context, List<Entity_Brand.RegionCity> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Brand.RegionCity data, CommViewHoldView commViewHoldView) {
      // Reads the public fields gb_img_url and gb_name_zc directly rather than through getters.
      // The image view is loaded from the URL string.
      commViewHoldView.setImageViewUrl(R.id.iv_head,data.gb_img_url)
              .setText(R.id.tv_name,data.gb_name_zc);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_headview_goods_brand,null);
    }
}
