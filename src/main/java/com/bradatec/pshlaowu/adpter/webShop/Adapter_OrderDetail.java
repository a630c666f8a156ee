/*
 * Shows one card per order entry, with the shop logo, status, shop name, invoice fields, quantity
 * text and price text, and a nested list of goods rows drawn by Adapter_OrderDetailItem. On each
 * bind, initList either reuses the nested list's existing child adapter or creates one, records
 * the parent row index in it, and picks a show type from the goods status and whether the viewer
 * is the seller. A click in a goods row comes back through onItemClick, which adds the parent row
 * index and passes both indexes and the Type to the outer listener.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListAdapter;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

/**
 * Listens to every nested child adapter, so clicks from any goods row are routed through this
 * parent adapter.
 */
public class Adapter_OrderDetail extends BaseRecycleAdapter<Entity_OrderDetail> implements Adapter_OrderDetailItem.OnItemClickListener {
    /**
     * Receives clicks forwarded from the goods rows; while it is null, those clicks are dropped.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Picks which status-to-show-type mapping initList applies: the buyer mapping or the seller
     * mapping.
     */
    private boolean isSeller;

    /**
     * Every row uses the same layout, whatever the item type.
     */
    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_order_detail;
    }

    public Adapter_OrderDetail(Context context, List<Entity_OrderDetail> list, boolean isSeller) {
        super(context, list);
        this.isSeller = isSeller;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_OrderDetail data, RViewHold ViewHold) {
        // Sets up the nested goods list and its button mode before the header fields are bound.
        initList(ViewHold, postion, data);
        // The invoice block is shown only when the bill title is non-empty, and the button bar
        // only when the bill type is the string "2".
        ViewHold.setImageViewUrl(
                R.id.iv_logo, data.getShop_logo())//shopImg
                .setText(R.id.tv_status,
                        data.getOrder_goods_status_exp())
                .setText(R.id.tv_Name, data.getShop_name_exp())
                .setText(R.id.tv_fp_Type, data.getBill_type_exp())
                .setViewVisbleByGone(
                        R.id.ll_isShowType,
                        !TextUtils.isEmpty(data.getBill_title()))
                .setViewVisbleByGone(
                        R.id.ll_showButt,
                        "2".equals(data
                                .getBill_type()))
                .setText(R.id.et_Name,
                        data.getBill_title())
                .setText(R.id.et_Name,
                        data.getBill_title())
                .setText(R.id.et_Card, data.getBill_card())
                .setText(R.id.tv_buy_num_exp,
                        data.getBuy_num_exp())
                .setText(R.id.tv_price_exp, data.getPrice_exp());
    }

    /**
     * A recycled row already holds a child adapter, so it is updated in place; position and list
     * must be replaced so clicks report the current row, not the row the view was first built for.
     */
    private void initList(RViewHold viewHold, int postion, Entity_OrderDetail data) {
        MyListView myListView = (MyListView) viewHold.getView(R.id.listView);
        Adapter_OrderDetailItem ChildAdapter;
        ListAdapter temp = myListView.getAdapter();
        if (temp != null) {
            ChildAdapter = ((Adapter_OrderDetailItem) temp);
            ChildAdapter.setPosition(postion);
            ChildAdapter.setList(data.getList());
        } else {
            ChildAdapter = new Adapter_OrderDetailItem(context, data.getList(), postion);
            myListView.setAdapter(ChildAdapter);
        }
        // Set on every bind, so a newly created child adapter also reports clicks here.
        ChildAdapter.setOnItemClickListener(this);
        // -1 means no case matched; then setShowType is never called and the child keeps its
        // current show type (-1 for a newly created adapter).
        int temp_int=-1;
        if (!isSeller) {
            //买家显示的申请售后
            switch (data.getOrder_goods_status()) {
                case "2":
                    temp_int = 0;
                    break;
                case "3":
                    temp_int = 1;
                    break;
                case "4":
                    temp_int = 2;
                    break;
                case "5":
                    temp_int = 3;
                    break;
                case "8":
                    temp_int = 4;
                    break;
            }

            // Example for a buyer: status "3" gives temp_int 1 and show type 0, while status "8"
            // gives temp_int 4 and show type 2.
            switch (temp_int) {
                case 0:
                case 1:
                case 2:
                case 3:
                    ChildAdapter.setShowType(0);
                    break;
                case 4:
                    ChildAdapter.setShowType(2);
                    break;
            }

        } else {
            /*卖家显示的是同意 拒绝申请*/

            switch (data.getOrder_goods_status()) {
                case "2":
                    temp_int = 0;
                    break;
                case "3":
                    temp_int = 1;
                    break;
                case "4":
                    temp_int = 2;
                    break;
                case "5":
                    temp_int = 3;
                    break;
            }

            switch (temp_int) {
                case 0:
                case 1:
                case 2:
                case 3:
                    ChildAdapter.setShowType(1);
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(Adapter_OrderDetailItem adapter, int chirdPos, Adapter_OrderDetailItem.Type type) {
        // The parent index is the one initList stored in the child adapter, so it follows
        // whichever row last bound that adapter.
        int parentPos = adapter.getPosition();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, parentPos, chirdPos, type);
        }
    }

    /**
     * Callback that gets the parent card index, the goods row index inside it, and the action
     * Type.
     */
    public interface OnItemClickListener {
        void onItemClick(Adapter_OrderDetail adapter, int parentPosition, int childPosition, Adapter_OrderDetailItem.Type type);

    }
}
