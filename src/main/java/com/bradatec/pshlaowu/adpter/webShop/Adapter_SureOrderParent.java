/*
 * Binds one shop block per row on the order confirmation screen, each with totals, invoice fields
 * and a nested Adapter_SureOrder list of its goods. It keeps each row's invoice-type TextView and
 * its title and card EditTexts by row index. getBill_type, getBill_title and getBill_card read
 * what is on screen from them and join one value per shop with "#@#". Clicks on a goods row and on
 * the invoice type go to one OnItemClickListener; the nested adapter's tag maps a goods click to
 * its shop.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_SureOrder;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SureOrderParent extends MyBaseAdpter<Entity_SureOrder.SureOrder> implements View.OnClickListener, AdapterView.OnItemClickListener {

    public Adapter_SureOrderParent(Context context, List<Entity_SureOrder.SureOrder> mList) {
        super(context, mList);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Indexed by row position; the getBill_ methods read the current on-screen text from these
     * views rather than from the data entries.
     */
    private List<TextView> textType = new ArrayList<>();
    private List<EditText> textTitle = new ArrayList<>();
    private List<EditText> textCard = new ArrayList<>();


    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_SureOrder.SureOrder data, CommViewHoldView ViewHold) {
        // Binding position 0 is taken as the start of a full pass, so the field lists are rebuilt
        // in row order; a row bound again alone replaces its entry, and a row bound ahead of the
        // rows before it goes to its own index, leaving the unbound rows' slots null.
        if (postion == 0) {
            textType.clear();//避免重复添加
            textTitle.clear();
            textCard.clear();
        }
        putAt(textType, postion, ViewHold.getTextView(R.id.tv_fp_Type));
        putAt(textTitle, postion, ViewHold.getEditText(R.id.et_Name));
        putAt(textCard, postion, ViewHold.getEditText(R.id.et_Card));

        // The title cursor is put after the existing text; ll_showButt is hidden when the type is
        // 个人, and ll_isShowType is shown only when is_bill_exp is 1.
        ViewHold.setText(R.id.tv_shop_name, data.getShop_name_exp())
                .setText(R.id.text_goods_amount, data.getPrice_exp())
                .setText(R.id.tv_fee_price, data.getFee_price_exp())
                .setText(R.id.et_Name, data.getBill_title()).
                setSelection(R.id.et_Name, data.getBill_title().length())
                .setText(R.id.tv_fp_Type, data.getBill_type())
                .setViewVisbleByGone(R.id.ll_showButt, !"个人".equals(data.getBill_type()))
                .setViewVisbleByGone(R.id.ll_isShowType, 1 == data.getIs_bill_exp() ? true : false)
                .setText(R.id.text_goods_count, data.getBuy_num_exp());
        MyListView mListView = (MyListView) ViewHold.getListView(R.id.listView);
        Adapter_SureOrder adapter = null;
        // A recycled list view keeps its child adapter, which gets this row's goods or an empty
        // list; tagging it with the row position lets onItemClick find the shop.
        if (mListView.getAdapter() != null) {
            adapter = (Adapter_SureOrder) mListView.getAdapter();
        } else {
            adapter = new Adapter_SureOrder(context, new ArrayList<>());
        }

        if (data.getList() != null && data.getList().size() > 0) {
            adapter.setList(data.getList());
        } else {
            adapter.setList(new ArrayList<>());
        }
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        adapter.setTag(postion);
        // A click on the type TextView goes to onClick, which hands that TextView to onChangeType.
        ViewHold.setViewOnlickEvent(R.id.tv_fp_Type, this, postion);

    }

    /**
     * Pads with nulls up to pos, then sets that slot: with size 1 and pos 3, indexes 1 to 3 are
     * added as null and index 3 is then replaced.
     */
    private static <T> void putAt(List<T> list, int pos, T item) {
        while (list.size() <= pos) {
            list.add(null);
        }
        list.set(pos, item);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_sure_order_parent, null);
    }

    /**
     * One code per shop: "1" for 个人 and "2" for any other text, so a 个人 row followed by any other
     * type gives "1#@#2".
     */
    public String getBill_type() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < textType.size(); i++) {
            TextView text = textType.get(i);
            // An unbound row's slot is null; its type is read from the row's data instead.
            String com_type = getTypes(text != null ? text.getText().toString() : getList().get(i).getBill_type());
            sb.append(com_type).append("#@#");
        }
        // Removes the last separator, e.g. one row gives "1#@#", length 4, trimmed to "1"; no rows
        // give an empty string.
        if (sb.length()>3){
            sb.setLength(sb.length()-3);
        }

        return sb.toString();
    }

    private String getTypes(String com_type) {
        return "个人".equals(com_type) ? "1" : "2";
    }

    /**
     * Blank or unbound titles still add a separator, so with one blank row the result is "#@#":
     * its length is 3, which the trim below leaves in place.
     */
    public String getBill_title() {
        StringBuilder sb = new StringBuilder();
        for (EditText text : textTitle) {
            String com_type = text != null ? text.getText().toString().trim() : "";
            if (!TextUtils.isEmpty(com_type)){
                sb.append(com_type).append("#@#");
            }else {
                // A blank title is kept as an empty entry, so each shop keeps its slot.
                sb.append("#@#");
            }

        }
        if (sb.length()>3){
            sb.setLength(sb.length()-3);
        }
        return sb.toString();
    }

    /**
     * Same layout as getBill_title, but a blank or unbound card is sent as 99, e.g. a blank row
     * then 123 gives "99#@#123".
     */
    public String getBill_card() {
        StringBuilder sb = new StringBuilder();
        for (EditText text : textCard) {
            String com_type = text != null ? text.getText().toString().trim() : "";
            if (!TextUtils.isEmpty(com_type)){
                sb.append(com_type).append("#@#");
            }else {
                sb.append("99").append("#@#");
            }

        }
        if (sb.length()>3){
            sb.setLength(sb.length()-3);
        }

        return sb.toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getAdapter() is the nested Adapter_SureOrder whose tag holds the boxed shop row
        // index set in ViewByDataUp.
        Adapter_SureOrder adpater = (Adapter_SureOrder) parent.getAdapter();
        int parentPos = (int) adpater.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, parentPos, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onChangeType gets the tapped type TextView; onItemClick gets the shop row index and the
     * goods row index.
     */
    public interface OnItemClickListener {
        void onChangeType(Adapter_SureOrderParent adapter_sureOrderParent, TextView text);

        void onItemClick(Adapter_SureOrderParent Parentadapter, int parentPos, int selectPos);
    }


    @Override
    public void onClick(View v) {
        // Only the type TextView is registered with this listener, so v is cast to TextView.
        if (onItemClickListener != null) {
            onItemClickListener.onChangeType(this, (TextView) v);
        }
    }
}
