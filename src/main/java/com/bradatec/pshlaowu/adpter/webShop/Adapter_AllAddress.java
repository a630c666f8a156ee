/*
 * Lists the user's delivery addresses and reports row actions to one listener. ViewByDataUp tags
 * the row, edit, default and delete views with the row position. onClick reads that position and
 * maps the view id to a Type for onItemClick, or to onSetDefault for the default button.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;

import java.util.List;

/** 所有收货地址 */
public class Adapter_AllAddress extends MyBaseAdpter<Entity_FullAddress>
        implements View.OnClickListener {
    public OnItemClickListener onItemClickListener;

    public Adapter_AllAddress(Context context, List<Entity_FullAddress> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId,
                                Entity_FullAddress data, CommViewHoldView commViewHoldView) {
        // Consignee and address get fixed label prefixes. The default button is checked only when
        // is_default is exactly "1".
        commViewHoldView
                .setText(R.id.tv_consignee, "收货人:" + data.getConsignee())
                .setText(R.id.tv_mobile, data.getMobile())
                .setText(R.id.tv_address, "收货地址:" + data.getAddress_exp())
                .setRadioButtonChecked(R.id.setDefaultAddress,
                        "1".equals(data.getIs_default()))
                .setViewOnlickEvent(R.id.ll_Item, this, postion)
                .setViewOnlickEvent(R.id.textAlter, this, postion)
                .setViewOnlickEvent(R.id.setDefaultAddress, this, postion)
                .setViewOnlickEvent(R.id.textDelete, this, postion);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_all_address, null);
    }

    /**
     * Which plain tap happened: the whole row, the edit text, or the delete text.
     */
    public static enum Type {
        Click, Alter, Delete
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(Adapter_AllAddress adapter, Type type, int index);

        public void onSetDefault(Adapter_AllAddress adapter, int index,
                                 String isDefault);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, nothing runs, and the default button's state is left unchanged
        // here.
        if (onItemClickListener != null) {
            int index = (Integer) view.getTag();
            switch (view.getId()) {
                case R.id.ll_Item:
                    onItemClickListener.onItemClick(this, Type.Click, index);
                    break;
                case R.id.textAlter:
                    onItemClickListener.onItemClick(this, Type.Alter, index);
                    break;
                case R.id.setDefaultAddress:
                    // Inverts the button's current checked state and passes the result to
                    // onSetDefault as "1" for checked or "0" for unchecked.
                    RadioButton rbSetDefult = (RadioButton) view;
                    rbSetDefult.setChecked(!rbSetDefult.isChecked());
                    onItemClickListener.onSetDefault(this, index,
                            rbSetDefult.isChecked() ? "1" : "0");
                    break;
                case R.id.textDelete:
                    onItemClickListener.onItemClick(this, Type.Delete, index);
                    break;
                default:
                    break;
            }
        }
    }

}
