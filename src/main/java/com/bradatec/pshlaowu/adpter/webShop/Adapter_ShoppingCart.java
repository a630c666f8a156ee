/*
 * Shows one shopping-cart row per shop, each holding a nested list of that shop's goods bound by
 * an Adapter_ShoppingCart_Item, and turns clicks into price updates for one OnCheckListener. A
 * click on the shop row flips that shop's select flag and pushes it down to the child adapter. The
 * edit label flips edit mode for the shop's goods. Child events for one goods item (toggled,
 * deleted or count changed) come back through the child listener and are forwarded upward. Each
 * line price is price times buy count at two decimal places; isAll true carries an absolute total,
 * false a change to add.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_SureOrder;
import com.bradatec.pshlaowu.utils.dataUtil.ArithmeticUtils;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

public class Adapter_ShoppingCart extends BaseRecycleAdapter<Entity_SureOrder.SureOrder> implements
        Adapter_ShoppingCart_Item.OnCheckListener {

    /**
     * Gets price updates and forwarded delete and count events; every call site checks it for
     * null, so leaving it unset just silences those events.
     */
    public OnCheckListener onCheckListener;

    public Adapter_ShoppingCart(Context context, List<Entity_SureOrder.SureOrder> mList) {
        super(context, mList);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_shoppingcart_parent;
    }

    @Override
    protected void ViewByDataUp(final int postion, int TypeId, Entity_SureOrder.SureOrder data, final RViewHold ViewHold) {
        CheckBox checkBox = ViewHold.getCheckBox(R.id.checkbox_shop_name);
        MyListView mListView = ((MyListView) ViewHold.getView(R.id.listview_shop_list));
        // Rows are recycled, so a list view that already has a child adapter keeps it and gives it
        // this row's position and goods; a new child adapter is created only when the list view
        // has none.
        Adapter_ShoppingCart_Item ChildAdapter = null;
        if (mListView.getAdapter() != null) {
            ChildAdapter = (Adapter_ShoppingCart_Item) mListView.getAdapter();
            ChildAdapter.setPosition(postion);
            ChildAdapter.setList(data.getList());
        } else {
            ChildAdapter = new Adapter_ShoppingCart_Item(context, data.getList(), postion);
            mListView.setAdapter(ChildAdapter);
        }
        // Records the child adapter on the shop entry; onClick calls getAdapterItem on the entry
        // to drive the child's select and edit state.
        data.setAdapter_shoppingCart_item(ChildAdapter);
        // The listener is set again on each bind, reused adapters included, so child events come
        // back to this adapter.
        ChildAdapter.setOnCheckListener(this);
        // onClick reads the row position from each clicked view's plain tag and the row's CheckBox
        // or TextView from the tag keyed by that view's id, both set here.
        ViewHold.setCheckBoxChecked(R.id.checkbox_shop_name, data.isCheck())
                .setViewOnlickEvent(R.id.ll_left, postion, this)
                .setTag(R.id.ll_left, checkBox, R.id.ll_left)
                .setText(R.id.tv_Edit, data.isEdit() ? "完成" : "编辑")
                .setTag(R.id.tv_Edit, ViewHold.getTextView(R.id.tv_Edit), R.id.tv_Edit)
                .setText(R.id.tv_Name, data.getShop_name_exp())
                .setImageViewUrl(R.id.iv_logo, data.getShop_logo())
                .setViewOnlickEvent(R.id.tv_Edit, postion, this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left: {//全选
                CheckBox ViewHold = (CheckBox) (v.getTag(R.id.ll_left));
                int position = (int) v.getTag();
                // Flips the shop flag, mirrors it on the CheckBox without a rebind, and sets every
                // goods item of the shop to the same state.
                _list.get(position).setCheck(!_list.get(position).isCheck());
                ViewHold.setChecked(_list.get(position).isCheck());
                _list.get(position).getAdapterItem().setAllCheck(_list.get(position).isCheck());
                //计算操作事件
                float price = 0;
                if (_list.get(position).isCheck()) {// 选中此adpter 下所有的item
                    for (Entity_SureOrder.SureOrder.GoodsInfo data : _list.get(position).getList()) {
                        // Price and buy count are stored as strings; non-numeric values throw
                        // NumberFormatException here.
                        double selectPrice = ArithmeticUtils.mul(Double.parseDouble(data.getPrice()), Integer.parseInt(data.getBuy_num()), 2);
                        price = (float) (price + selectPrice);
                    }
                } else {

                    for (Entity_SureOrder.SureOrder.GoodsInfo data : _list.get(position).getList()) {
                        double selectPrice = ArithmeticUtils.mul(Double.parseDouble(data.getPrice()), Integer.parseInt(data.getBuy_num()), 2);
                        price = (float) (price - selectPrice);
                    }
                }
                //返回操作事件
                if (onCheckListener != null) {
                    onCheckListener.onCheck(this, getList(), price, false);
                }

            }
            break;
            case R.id.tv_Edit: {
                TextView ViewHold = (TextView) (v.getTag(R.id.tv_Edit));
                int position = (int) v.getTag();
                // Flips edit mode on the shop, passes it to every goods item through the child
                // adapter, and relabels the button 完成 while editing and 编辑 otherwise.
                _list.get(position).setEdit(!_list.get(position).isEdit());
                _list.get(position).getAdapterItem().setEdit(_list.get(position).isEdit());
                ViewHold.setText(_list.get(position).isEdit() ? "完成"  :"编辑");
            }
            break;
        }
    }

    /**
     * Sets every shop and its goods to one state, rebinds, and reports an absolute total with
     * isAll true: the sum of price x count over all goods when selecting, 0 when clearing.
     */
    public void setAllCheck(boolean allCheck) {
        for (int index = 0; index < _list.size(); index++) {
            _list.get(index).setCheck(allCheck);
            // Passes each shop's goods list to a newly built child adapter and calls its
            // setAllCheck on it.
            new Adapter_ShoppingCart_Item(context, _list.get(index).getList(), index).setAllCheck(allCheck);
        }
        notifyDataSetChanged();

        float price = 0;
        if (allCheck) {// 选中此adpter 下所有的item
            for (int index = 0; index < _list.size(); index++) {
                for (Entity_SureOrder.SureOrder.GoodsInfo data : _list.get(index).getList()) {
                    double selectPrice = ArithmeticUtils.mul(Double.parseDouble(data.getPrice()), Integer.parseInt(data.getBuy_num()), 2);
                    price = (float) (price + selectPrice);
                }
            }
        } else {
            price = 0;
        }

        //返回操作事件
        if (onCheckListener != null) {
            onCheckListener.onCheck(this, getList(), price, true);
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Handles one goods item toggled in a child list. The reported change is that item's price x
     * count: positive if it is now selected, negative if not, e.g. 12.50 x 3 gives +37.50 or
     * -37.50. The shop's flag is then set true only when every goods item in that list is
     * selected, and rows are rebound so the shop CheckBox follows.
     */
    @Override
    public void onCheck(Adapter_ShoppingCart_Item adapter,List<Entity_SureOrder.SureOrder.GoodsInfo> list,int position) {

        boolean defaultCheck = false;
        float price = 0;
        //计算操作
        double selectPrice = ArithmeticUtils.mul(Double.parseDouble(list.get(position).getPrice()), Integer.parseInt(list.get(position).getBuy_num()), 2);

        if (list.get(position).isSelect()) {
            price = (float) (price + selectPrice);
        } else {
            price = (float) (price - selectPrice);
        }
        int num = 0;
        for (Entity_SureOrder.SureOrder.GoodsInfo data : list) {//判断所有的item 是否都选中状态;
            if (data.isSelect()) {
                num++;
            }
        }
        //返回操作事件
       if (onCheckListener != null) {
            onCheckListener.onCheck(this, getList(), price,false);
        }
        // adapter.getPosition() is the shop row this child list was last bound for, kept current
        // by setPosition in ViewByDataUp.
        getList().get(adapter.getPosition()).setCheck(num == list.size() ? true : defaultCheck);
        notifyDataSetChanged();
    }

    @Override
    public void onDelete(Adapter_ShoppingCart_Item adapter,List<Entity_SureOrder.SureOrder.GoodsInfo> list,int position) {
        if (onCheckListener != null) {
            onCheckListener.onDelete(this,adapter.getPosition(),position);
        }
    }

    @Override
    public void onAlterNum(Adapter_ShoppingCart_Item adapter,List<Entity_SureOrder.SureOrder.GoodsInfo> list,int position, int num) {
        if (onCheckListener != null) {
            onCheckListener.onAlterNum(adapter,list,position,num);
        }
    }

    /**
     * In onCheck, isAll true means price is an absolute total; false means it is a change to add
     * to the running total.
     */
    public interface OnCheckListener {
        void onCheck(Adapter_ShoppingCart adapter,List<Entity_SureOrder.SureOrder> list, float price,boolean isAll);
        void onDelete(Adapter_ShoppingCart adapter,int parentPosition,int post);
        void onAlterNum(Adapter_ShoppingCart_Item adapter,List<Entity_SureOrder.SureOrder.GoodsInfo> list,int position,int num);
    }

}
