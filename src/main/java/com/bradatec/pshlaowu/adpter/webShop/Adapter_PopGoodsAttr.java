/*
 * Shows one row per attribute group, with its title and a wrapping set of radio options. Binding
 * enables or disables each option from its flags and records the checked option of each row in two
 * parallel caches indexed by row. A click replaces that row's entry, pads the caches to one entry
 * per row, and sends the names, the ids, a "_"-joined id string and both indexes to the listener.
 * The caches are then cleared and are only filled again when rows are bound again.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_MatrailDetail;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsType;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PopGoodsAttr extends MyBaseAdpter<Entity_GoodsType.AllGoodsType> implements View.OnClickListener {
    public OnItemClickListener onItemClickListener;
    /**
     * Id of the chosen option per row index, with "" for a row that has no choice; kept parallel
     * to cachSetName.
     */
    private List<String> cachSet = new ArrayList<>();
    private List<String> cachSetName = new ArrayList<>();
    private List<Entity_MatrailDetail.GoodsBean> goodsData;

    public Adapter_PopGoodsAttr(Context context, List<Entity_GoodsType.AllGoodsType> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_GoodsType.AllGoodsType data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.tv_Title, data.getName());
        WrapLayout wrapLayout = (WrapLayout) commViewHoldView.getView(R.id.wrapLayout);
        // A recycled row may still hold the options of another group, so they are removed before
        // rebuilding.
        wrapLayout.removeAllViews();
        if (null != data.getList()) {
            for (int i = 0; i < data.getList().size(); i++) {
                View view = View.inflate(context, R.layout.wraplayout_pop_goods_attr, null);
                RadioButton rb_name = (RadioButton) view.findViewById(R.id.tv_name);
                rb_name.setText(data.getList().get(i).getName());
                // Enable only selectable options and remember the checked one for this row
                if (data.getList().get(i).getIs_selected() != null) {
                    if ("1".equals(data.getList().get(i).getIs_selected())) {
                        rb_name.setEnabled(true);
                        if ("1".equals(data.getList().get(i).getIs_check())) {
                            rb_name.setChecked(true);
                            // The checked option is stored at the row index, padding any earlier
                            // rows that have no entry yet.
                            padTo(cachSet, postion + 1);
                            padTo(cachSetName, postion + 1);
                            cachSet.set(postion, data.getList().get(i).getId());
                            cachSetName.set(postion, data.getList().get(i).getName());
                        } else {
                            rb_name.setChecked(false);
                        }
                    } else {
                        rb_name.setEnabled(false);
                    }
                } else {
                    // With no is_selected flag the option stays enabled, and its checked state is
                    // not set here.
                    rb_name.setEnabled(true);
                }
                rb_name.setOnClickListener(this);
                // The option index goes in the plain tag and the row index under the wrapLayout
                // key; onClick reads both back.
                view.setTag(rb_name);
                rb_name.setTag(i);
                rb_name.setTag(R.id.wrapLayout, postion);
                wrapLayout.addView(view);
            }
        }
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_pop_goods_attr, null);
    }

    public void setGoodsData(List<Entity_MatrailDetail.GoodsBean> goods) {
        this.goodsData = goods;
    }

    /**
     * Appends "" until the list reaches size and does nothing if it is already that long, e.g.
     * ["a"] padded to 3 becomes ["a","",""].
     */
    private static void padTo(List<String> list, int size) {
        while (list.size() < size) {
            list.add("");
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(Adapter_PopGoodsAttr adapter, List<String> names, List<String> ids, int parentPosition, int childPosition, String nowColor);
    }

    @Override
    public void onClick(View v) {
        // Both tags come from bind, so they give the option index and the row index of the clicked
        // button.
        int childPosition = (int) v.getTag();
        int parentPosition = (int) v.getTag(R.id.wrapLayout);
        String id = getList().get(parentPosition).getList().get(childPosition).getId();

        // Remove, pad, then insert at parentPosition. Example: ["a","b","c"] with row 1 becomes
        // ["a","x","c"]; ["a"] with row 2 becomes ["a","","x"].
        if (cachSet.size() > parentPosition) {
            cachSet.remove(parentPosition);
            cachSetName.remove(parentPosition);
        }
        padTo(cachSet, parentPosition);
        padTo(cachSetName, parentPosition);
        cachSet.add(parentPosition, id);
        cachSetName.add(parentPosition, getList().get(parentPosition).getList().get(childPosition).getName());
        StringBuilder sb = new StringBuilder();
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Needs one cached entry per row; rows with no checked option are padded with empty
        // entries first.
        padTo(cachSet, getList().size());
        padTo(cachSetName, getList().size());
        // Example: ids "a", "x" and "" build "a_x__", which is then trimmed to "a_x_".
        for (int i = 0; i < getList().size(); i++) {
            names.add(cachSetName.get(i));
            ids.add(cachSet.get(i));
            sb.append(cachSet.get(i)).append("_");
        }
        // Removes the trailing separator; with no rows the string stays empty.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        // Cleared so the next bind rebuilds the caches from each option's is_check flag.
        cachSetName.clear();
        cachSet.clear();
        if (onItemClickListener != null) {
            onItemClickListener.onClick(this, names, ids, parentPosition, childPosition, sb.toString());
        }
    }
}
