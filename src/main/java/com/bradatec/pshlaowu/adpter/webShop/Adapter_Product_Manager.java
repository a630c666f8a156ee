/*
 * Shows product rows with an image, update time, monthly sales, stock, price and name, plus a
 * toggle button whose label depends on a status shared by all rows. Four click targets in each row
 * (toggle, preview, share and row body) map to a Type, which is reported with the row index to the
 * listener.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_Product_Manager;

import java.util.List;

public class Adapter_Product_Manager extends MyBaseAdpter<Entity_Product_Manager.DataSet> implements View.OnClickListener {
    public OnItemClickListener onItemClickListener;
    /**
     * "1" gives the toggle one label and any other value the other label, for every row. setStatus
     * does not refresh the list, so the change shows on the next bind.
     */
    private String status = "1";

    public Adapter_Product_Manager(Context context, List<Entity_Product_Manager.DataSet> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Product_Manager.DataSet data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setImageViewUrl(R.id.iv_index_img_url, data.getIndex_img_url())
                .setText(R.id.tv_time, "上架时间:" + data.getUpdate_time_exp())
                .setText(R.id.tv_monthly_sales, "销量:" + data.getMonthly_sales())
                .setText(R.id.tv_stock_num, "库存:" + data.getStock_num())
                .setText(R.id.tv_price, data.getGood_price_exp())
                .setText(R.id.tv_xiajia, "1".equals(status) ? "下架" : "上架")
                .setText(R.id.tv_goods_name, data.getGoods_name());
        // Each target is registered with the row index, which onClick unboxes from the plain tag.
        commViewHoldView.setViewOnlickEvent(R.id.tv_xiajia, this, postion)
                .setViewOnlickEvent(R.id.tv_yulan, this, postion)
                .setViewOnlickEvent(R.id.tv_share, this, postion)
                .setViewOnlickEvent(R.id.ll_Item,this,postion);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_product_manager, null);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Each (int) cast needs an Integer tag; a null tag throws NullPointerException while
        // unboxing.
        switch (v.getId()) {
            case R.id.tv_xiajia:
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(this, Type.XiaJia, (int) v.getTag());
                }
                break;
            case R.id.tv_yulan:
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(this, Type.YuLan, (int) v.getTag());
                }
                break;
            case R.id.tv_share:
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(this, Type.Share, (int) v.getTag());
                }
                break;
            case R.id.ll_Item:
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(this, Type.Item, (int) v.getTag());
                }
                break;
        }
    }

    /**
     * One constant per click target in a row.
     */
    public enum Type {
        XiaJia,
        YuLan,
        Share,
        Item
    }

    /**
     * Gets the clicked target's Type and the row index.
     */
    public interface OnItemClickListener {
        void OnItemClick(Adapter_Product_Manager adapter, Type type, int position);
    }
}
