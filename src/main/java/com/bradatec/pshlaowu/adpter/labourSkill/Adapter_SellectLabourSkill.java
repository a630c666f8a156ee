/*
 * Recycler adapter for picking up to three labour skills from Entity_TwoItem entries, with each
 * selection kept in the item's isCheck field. Each row's name view is bound with its position and
 * this adapter as click handler. onClick toggles that item and refreshes only its row, and
 * getSelectStr turns the current selection into a comma-separated id string.
 */
package com.bradatec.pshlaowu.adpter.labourSkill;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;

import java.util.List;

/**
 * 劳务技能挑选
 *
 */
public class Adapter_SellectLabourSkill extends BaseRecycleAdapter<Entity_TwoItem> {
    public Adapter_SellectLabourSkill(Context context, List<Entity_TwoItem> list_data) {
        super(context, list_data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_TwoItem data, RViewHold ViewHold) {
        ViewHold.setText(R.id.tv_SkillName, data.getName())
                .setViewOnlickEvent(R.id.tv_SkillName, postion, this)
                .setSelect(R.id.tv_SkillName, data.isCheck);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_labourskill_select;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_SkillName:
                Object object = v.getTag();
                // Only an Integer tag is treated as a row position, and any other tag is ignored.
                if (object != null && object instanceof Integer) {
                    int position = (int) object;
                    // A selected item can always be cleared. An unselected item is checked only
                    // while fewer than three are selected, so with three already chosen a fourth
                    // tap calls Toa with the limit message and changes nothing.
                    boolean isSelect = getItem(position).isCheck;
                    if (isSelect) {
                        getItem(position).isCheck = false;
                        notifyItemChanged(position);
                    } else {
                        if (getSelectNum() >= 3) {
                            Toa("最多只能选择三种");
                        } else {
                            getItem(position).isCheck = true;
                            notifyItemChanged(position);
                        }

                    }
                }
                break;
        }
    }

    /**
     * 获取当前选择的数量
     */
    private int getSelectNum() {
        // Counts the checked items by scanning every item, and a null or empty list gives 0.
        int num = 0;
        List<Entity_TwoItem> list = getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                num = list.get(i).isCheck ? ++num : num;
            }
        }
        return num;
    }

    public String getSelectStr() {
        String idStr = "";
        List<Entity_TwoItem> list = getList();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                Entity_TwoItem item = getItem(i);
                if (item.isCheck) {
                    idStr += item.getId() + ",";
                }
            }

            // Each checked id is followed by a comma, and the loop strips the trailing ones: ids 5
            // and 9 give "5,9," and then "5,9". With nothing checked, or with an empty list, the
            // result is the empty string.
            while (idStr.endsWith(",")) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
        }
        return idStr;
    }
}
