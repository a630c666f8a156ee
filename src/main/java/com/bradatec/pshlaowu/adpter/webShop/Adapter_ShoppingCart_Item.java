/*
 * Binds one shop's goods rows inside the cart and handles clicks on them. The count buttons change
 * the buy count within stock, the checkbox area flips the item's selection, the row body opens the
 * goods detail screen and the delete label asks the listener to remove the item. It keeps the
 * index of the shop row it belongs to, which the parent adapter reads back to map child events to
 * a shop. Each change is written into the goods entries and the rows are rebound before the
 * listener is told.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_SureOrder;

import java.util.List;

public class Adapter_ShoppingCart_Item extends MyBaseAdpter<Entity_SureOrder.SureOrder.GoodsInfo> implements View.OnClickListener {

    /**
     * Index of the owning shop row in the parent adapter; set at creation and refreshed by
     * setPosition when a recycled list view is bound again.
     */
    private int position;
    public OnCheckListener onCheckListener;

    public Adapter_ShoppingCart_Item(Context context, List<Entity_SureOrder.SureOrder.GoodsInfo> mList, int position) {
        super(context, mList);
        this.position = position;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_SureOrder.SureOrder.GoodsInfo data, CommViewHoldView ViewHold) {
        // Builds the chosen-options line, e.g. options A and B give "已选 : A B " with a trailing
        // space.
        StringBuilder sb = new StringBuilder();
        sb.append("已选 : ");
        for (String key : data.getType_exp()) {
            sb.append(key + " ");
        }
        // Every clickable part gets the row index, which onClick reads from the tag; edit mode
        // shows ll_IsEdit and the delete label in place of ll_NoEdit.
        ViewHold.setImageViewUrl(R.id.imageView_shopGoodsPic, data.getIndex_img_url())
                .setText(R.id.textView_shopGoodsName, data.getGoods_name())
                .setCheckBoxChecked(R.id.checkbox_shopGoodsSelect, data.isSelect())
                .setText(R.id.textView_shopGoodsNum, data.getBuy_num())
                .setText(R.id.tv_chooseType, sb.toString())
                .setText(R.id.tv_buy_num, "ｘ" + data.getBuy_num())
                .setViewOnlickEvent(R.id.ll_Item, this, postion)
                .setViewOnlickEvent(R.id.ll_CBox, this, postion)
                .setViewOnlickEvent(R.id.lin_shopGoodsNum_subtract, this, postion)
                .setViewOnlickEvent(R.id.lin_shopGoodsNum_add, this, postion)
                .setViewOnlickEvent(R.id.tv_del, this, postion)
                .setViewVisbleByInVisble(R.id.ll_NoEdit, !data.isEdit())
                .setViewVisbleByInVisble(R.id.ll_IsEdit, data.isEdit())
                .setViewVisbleByGone(R.id.tv_del, data.isEdit())
                .setText(R.id.tv_price, "￥" + data.getPrice());
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_shoppingcart_children, null);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }


    @Override
    public void onClick(View v) {
        // Both the tag and buy_num are parsed before the switch, so a click on any registered part
        // needs a numeric buy count.
        int position = (int) v.getTag();
        int number = Integer.parseInt(getList().get(position).getBuy_num());
        switch (v.getId()) {
            // The count rises only while below stock and falls only while above 1, so with stock 5
            // a count of 5 stays 5; the listener is still told the resulting count even when it
            // did not change.
            case R.id.lin_shopGoodsNum_add: {// number+1;

                if (number < Integer.parseInt(getList().get(position).getGoods_stock())) {
                    number++;
                }
                getList().get(position).setBuy_num("" + (number));
                notifyDataSetChanged();
                if (onCheckListener != null) {
                    onCheckListener.onAlterNum(this, getList(), position, number);
                }
            }
            break;
            case R.id.lin_shopGoodsNum_subtract: {// number -1;
                if (number > 1) {
                    number--;
                }
                getList().get(position).setBuy_num("" + (number));
                notifyDataSetChanged();
                if (onCheckListener != null) {
                    onCheckListener.onAlterNum(this, getList(), position, number);
                }
            }
            break;
            // Flips this item's selection; the parent then works out the price change and whether
            // the whole shop is now selected.
            case R.id.ll_CBox: {
                //数据操作改变状态;
                getList().get(position).setSelect(!getList().get(position).isSelect());
                //返回事件;
                notifyDataSetChanged();
                if (onCheckListener != null) {
                    onCheckListener.onCheck(this, getList(), position);
                }

            }
            break;
            case R.id.ll_Item: {
                // context is cast to Activity here to open the detail screen, so this adapter must
                // be built with an Activity.
                Activity_MatrialDetail.openActivity((Activity) context, getList().get(position).getGcn_id());
            }
            break;
            // Removal is left to the listener; this adapter does not take the entry out of its
            // list.
            case R.id.tv_del: {
                if (onCheckListener != null) {
                    onCheckListener.onDelete(this, getList(), position);
                }
            }
            break;
        }
    }


    /**
     * Marks every goods item for edit mode, which ViewByDataUp uses to swap the count views and
     * show the delete label.
     */
    public void setEdit(boolean isEdit) {
        for (Entity_SureOrder.SureOrder.GoodsInfo data : list_data) {
            data.setEdit(isEdit);

        }
        notifyDataSetChanged();
    }

    /**
     * A null list is skipped without a rebind.
     */
    public void setAllCheck(boolean allCheck) {
        if (list_data != null) {
            for (Entity_SureOrder.SureOrder.GoodsInfo data : list_data) {
                data.setSelect(allCheck);
            }
            notifyDataSetChanged();
        }
    }


    public interface OnCheckListener {
        void onCheck(Adapter_ShoppingCart_Item adapter, List<Entity_SureOrder.SureOrder.GoodsInfo> list, int position);

        void onDelete(Adapter_ShoppingCart_Item adapter, List<Entity_SureOrder.SureOrder.GoodsInfo> list, int position);

        void onAlterNum(Adapter_ShoppingCart_Item adapter, List<Entity_SureOrder.SureOrder.GoodsInfo> list, int position, int num);
    }

}
