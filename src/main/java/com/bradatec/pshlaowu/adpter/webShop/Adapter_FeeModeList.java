/*
 * Shows fee options as a RecyclerView list that allows one choice. A single selectIndex decides
 * which row shows the check mark, and setSelectIndex rebinds the list so the mark moves.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsAreaList;

import java.util.List;

/** 费用方式列表 */
public class Adapter_FeeModeList extends BaseRecycleAdapter<Entity_GoodsAreaList.DataSet> {

    /** 当前选择的下标位置 */
    private int selectIndex = -1;
    /**
     * A starting selectIndex of -1 matches no row, so no check mark is shown until setSelectIndex
     * is called.
     */
    public Adapter_FeeModeList(Context context, List<Entity_GoodsAreaList.DataSet> data) {
        super(context, data);
    }
    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.layout_findproject_type_item_exspinner;
    }
    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_GoodsAreaList.DataSet data, RViewHold ViewHold) {
        // The divider is set visible in every row. The check tag's flag is true only where the
        // position equals selectIndex.
        ViewHold .setViewVisbleByGone(R.id.tv_line,true)
                .setText(R.id.item_exspinner_spinner_tex,data.getTitle())
                .setViewVisbleByGone(R.id.item_exspinner_checkdTag,
                        selectIndex == postion);
    }

    /** 设置当前选中项目 */
    public void setSelectIndex(int selectIndex) {
        // The index is not range-checked. A value outside 0..size-1 simply leaves every row
        // without a check mark.
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /** 获取当前选中下标 */
    public int getSelectIndex() {
        return selectIndex;
    }
}
