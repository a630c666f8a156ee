/*
 * Binds each goods row of an order: its image, name, price, spec labels, quantity, an optional
 * center button, and a left/right button bar. The bar's visibility, labels and Type tags depend on
 * the show type set by the parent through setShowType and on the goods order_status. onClick turns
 * the clicked view into a Type and reports the goods row index to the listener. The position field
 * holds the index of the parent row that owns this list, and the parent reads it back when it
 * forwards clicks.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;

import java.util.List;

public class Adapter_OrderDetailItem extends MyBaseAdpter<Entity_MineOrder.GoodsInfo> implements View.OnClickListener {
    public OnItemClickListener onItemClickListener;
    /**
     * -1 hides the button bar; 0, 1 and 2 choose the button sets in initButt. setShowType changes
     * this value.
     */
    private int type = -1;
    /**
     * Index of the parent row. It stays 0 when the two-argument constructor is used and
     * setPosition is never called.
     */
    private int position;


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_orde_detail_item, null);
    }

    public Adapter_OrderDetailItem(Context context, List<Entity_MineOrder.GoodsInfo> list) {
        super(context, list);
    }

    public Adapter_OrderDetailItem(Context context, List<Entity_MineOrder.GoodsInfo> list, int position) {
        super(context, list);
        this.position = position;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_MineOrder.GoodsInfo data, CommViewHoldView commViewHoldView) {
        // Joins the spec labels, each followed by a space, e.g. ["Red","L"] becomes "Red L ". A
        // null label list would throw NullPointerException in the for-each loop.
        StringBuilder sb=new StringBuilder();
        for (String type : data.getType_exp()) {
            sb.append(type+" ");
        }
        commViewHoldView.setImageViewUrl(
                R.id.iv_logo, data.getIndex_img_url())
                .setText(R.id.tv_name, data.getGoods_name())
                .setText(R.id.tv_price,"￥"+ data.getPrice())
                .setText(R.id.tv_type_exp, sb.toString())
                .setText(R.id.tv_buy_num, "ｘ" + data.getBuy_num());
        // The center button shows only when is_button is "1"; a click on it is always reported as
        // Type.ButtonClck.
        commViewHoldView.setViewVisbleByGone(R.id.tv_cen, "1".equals(data.getIs_button()))//是否有按钮
                .setText(R.id.tv_cen, data.getIs_button_exp())
                .setViewOnlickEvent(R.id.tv_cen, this, postion);
        // Uses the field type set by the parent, not the row data, to choose the button set.
        initButt(commViewHoldView, data, type);
        // The left, right and whole-row views are all registered with this row's index, which
        // onClick reads from the plain tag.
        commViewHoldView.setViewOnlickEvent(R.id.tv_left, this, postion)
                        .setViewOnlickEvent(R.id.tv_right, this, postion)
                        .setViewOnlickEvent(R.id.ll_Item, this, postion);


    }

    @Override
    public void onClick(View v) {
        int postion;
        switch (v.getId()) {
            case
                    R.id.tv_cen:
                if (onItemClickListener != null && v.getTag() instanceof Integer) {
                    postion = (Integer) v.getTag();
                    onItemClickListener.onItemClick(this, postion, Type.ButtonClck);
                }
                break;
            case R.id.tv_left:
                if (onItemClickListener != null && v.getTag() instanceof Integer) {
                    postion = (Integer) v.getTag();
                    // The Type was stored under the button's own id key by initButt, so the action
                    // reported matches the label currently shown.
                    onItemClickListener.onItemClick(this, postion, (Type) v.getTag(R.id.tv_left));
                }
                break;
            case R.id.tv_right:
                if (onItemClickListener != null && v.getTag() instanceof Integer) {
                    postion = (Integer) v.getTag();
                    onItemClickListener.onItemClick(this, postion, (Type) v.getTag(R.id.tv_right));
                }
                break;
            case R.id.ll_Item:
                if (onItemClickListener != null && v.getTag() instanceof Integer) {
                    postion = (Integer) v.getTag();
                    onItemClickListener.onItemClick(this, postion, Type.ItemClick);
                }
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Shows the action buttons that fit the show type and the order status
    private void initButt(CommViewHoldView commViewHoldView, Entity_MineOrder.GoodsInfo data, int type) {
        switch (type) {
            // Hides the whole bar; the left and right buttons keep whatever state they had before.
            case -1:
                commViewHoldView.setViewVisbleByGone(R.id.ll_showButt, false);
                break;
            // Show type 0: order statuses "0", "1" and "3" show only the right button. Status "3"
            // gives it one label and Type.FixGoodsMess; the other statuses give another label and
            // Type.ApplyReturnMoney.
            case 0:
                commViewHoldView.setViewVisbleByGone(R.id.ll_showButt,"0".equals(data.getOrder_status())||"1".equals(data.getOrder_status())
                        ||"3".equals(data.getOrder_status()))
                        .setViewVisbleByGone(
                                R.id.tv_left,
                               false)
                        .setViewVisbleByGone(
                                R.id.tv_right,"0".equals(data.getOrder_status())||"1".equals(data.getOrder_status())
                                        ||"3".equals(data.getOrder_status()))
                        .setText(R.id.tv_right,
                                "3".equals(data.getOrder_status())?"填写退货物流":"申请退货退款")
                        .setTag(R.id.tv_right,
                                "3".equals(data.getOrder_status())? Type.FixGoodsMess:Type.ApplyReturnMoney,
                                R.id.tv_right);
                break;
            // Show type 1: status "2" shows both buttons, left tagged Agree and right tagged
            // Refuse. Status "3" shows only the right button, tagged SureReceiverGoods; any other
            // status hides the bar.
            case 1:
                commViewHoldView.setViewVisbleByGone(
                        R.id.ll_showButt,
                        "2".equals(data.getOrder_status())||"3".equals(data.getOrder_status())
                )
                        .setViewVisbleByGone(
                                R.id.tv_left,
                                "2".equals(data.getOrder_status()))
                        .setViewVisbleByGone(
                                R.id.tv_right,
                                "2".equals(data.getOrder_status())||"3".equals(data.getOrder_status()))
                        .setText(R.id.tv_right, "3".equals(data.getOrder_status())?"确认收货":"拒绝退款")
                        .setTag(R.id.tv_left, Type.Agree, R.id.tv_left)
                        .setTag(R.id.tv_right,"3".equals(data.getOrder_status())?Type.SureReceiverGoods:Type.Refuse, R.id.tv_right);
                break;
            // Show type 2: statuses "0" and "1" show only the right button, tagged ApplyAfter. A
            // type value outside -1 to 2 matches no case, so the button views keep their previous
            // binding.
            case 2:

                commViewHoldView.setViewVisbleByGone(
                        R.id.ll_showButt,
                        "0".equals(data.getOrder_status())||"1".equals(data.getOrder_status())
                )
                        .setViewVisbleByGone(
                                R.id.tv_left,
                                false)
                        .setViewVisbleByGone(
                                R.id.tv_right,
                                "0".equals(data.getOrder_status())||"1".equals(data.getOrder_status()))
                        .setText(R.id.tv_right, "申请售后")
                        .setTag(R.id.tv_right, Type.ApplyAfter, R.id.tv_right);
                break;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Refreshes every row, since each row's buttons depend on this shared value.
     */
    public void setShowType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
  /**
   * Left and right clicks carry the Type stored by initButt; ButtonClck is used for the center
   * button and ItemClick for the row body.
   */
  public   enum Type {
        ApplyReturnMoney,
        Agree,
        Refuse,
        ApplyAfter,
        ButtonClck,
        ItemClick,
        FixGoodsMess,   // 填写物流信息
        SureReceiverGoods   // 确认收货
    }

    /**
     * chirdPos is the goods row index within this child list; the parent adds its own index.
     */
    public interface OnItemClickListener {
        void onItemClick(Adapter_OrderDetailItem adapter, int chirdPos, Type type);
    }
}
