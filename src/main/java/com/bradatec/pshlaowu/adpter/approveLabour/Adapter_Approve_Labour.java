/*
 * Lays out labour workers two per row: each list element holds a left and a right entry, and each
 * side shows avatar, skill level, nickname and work years. Clicks on either card are turned into
 * the row position plus a side flag and passed to the registered OnTwoItemOnclickListener. A row
 * with no right entry keeps its right card invisible and unclickable.
 */
package com.bradatec.pshlaowu.adpter.approveLabour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.approveApply.Entity_Approve_Labour;
import com.bradatec.pshlaowu.entity.approveApply.Entity_Approve_Labour_Tow;

import java.util.List;

/**
 * 类描述：认证劳务适配器
 */
public class Adapter_Approve_Labour extends MyBaseAdpter<Entity_Approve_Labour_Tow> implements View.OnClickListener {

    public Adapter_Approve_Labour(Context mContext, List<Entity_Approve_Labour_Tow> list_data) {
        super(mContext, list_data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Approve_Labour_Tow data, CommViewHoldView viewHolder) {
        //先设置左边
        Entity_Approve_Labour.Entity_Approve_Labour_Item entity_left = data.getEntity_approve_labour_left();
        if (entity_left != null) {
            String work_age_l = entity_left.getWork_age();
            if (work_age_l == null || work_age_l.equals("")) {
                work_age_l = "0";
            }
            // Work years default to 0 when null or empty and get the 年 suffix only if it is not
            // already there, so "3" and "3年" both show as "3年".
            if (!work_age_l.endsWith("年")) {
                work_age_l += "年";
            }
            viewHolder.setImageViewUrl(R.id.imageView_activityHome_myView_left, entity_left.getHead_pic())
                    .setText(R.id.name_left, entity_left.getSkill_level_exp())
                    .setText(R.id.personName_left, entity_left.getNickname())
                    .setText(R.id.describe_left, work_age_l);
            // On the last row the right card is first made invisible; the right-entry branch below
            // shows it again when that row has a right entry.
            if (postion == list_data.size() - 1) {

                viewHolder.setViewVisbleByInVisble(R.id.approve_labour_right_labour, false);

            }
            // The position is tagged under the left card's id; onClick uses which tag is present
            // to tell the sides apart.
            viewHolder.getView(R.id.approve_labour_left_labour).setTag(R.id.approve_labour_left_labour, postion);
            viewHolder.getView(R.id.approve_labour_left_labour).setOnClickListener(this);
        }

        Entity_Approve_Labour.Entity_Approve_Labour_Item entity_right = data.getEntity_approve_labour_right();
        if (entity_right != null) {
            viewHolder.setViewVisbleByInVisble(R.id.approve_labour_right_labour, true);

            // Clickability is restored here because a recycled row may have had it switched off by
            // the else branch.
            viewHolder.getView(R.id.approve_labour_right_labour).setClickable(true);

            String work_age_r = entity_right.getWork_age();
            if (work_age_r == null || work_age_r.equals("")) {
                work_age_r = "0";
            }
            if (!work_age_r.endsWith("年")) {
                work_age_r += "年";
            }
            viewHolder.setViewVisbleByGone(R.id.approve_labour_right_labour, true);
            viewHolder.setImageViewUrl(R.id.imageView_activityHome_myView_right, entity_right.getHead_pic())
                    .setText(R.id.name_right, entity_right.getSkill_level_exp())
                    .setText(R.id.personName_right, entity_right.getNickname())
                    .setText(R.id.describe_right, work_age_r);
            viewHolder.getView(R.id.approve_labour_right_labour).setTag(R.id.approve_labour_right_labour, postion);
            viewHolder.getView(R.id.approve_labour_right_labour).setOnClickListener(this);

        } else {
            // Made invisible and unclickable so a recycled row neither shows nor reacts to the
            // right card it had before.
            viewHolder.setViewVisbleByInVisble(R.id.approve_labour_right_labour, false);
            viewHolder.getView(R.id.approve_labour_right_labour).setClickable(false);
        }

    }

    @Override
    protected int getItemType(int postion, Entity_Approve_Labour_Tow itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.view_activity_approve_labour_item, null);
    }

    @Override
    public void onClick(View v) {
        // The left tag is checked first; each card is tagged only under its own id, so a click on
        // one card matches only its own branch.
        if (v.getTag(R.id.approve_labour_left_labour) != null) {
            int left_position = (int) v.getTag(R.id.approve_labour_left_labour);
            if (this.onTwoItemOnclickListener != null) {
                this.onTwoItemOnclickListener.onTwoItemOnclick(left_position, true);
            }
        } else if (v.getTag(R.id.approve_labour_right_labour) != null) {
            int right_position = (int) v.getTag(R.id.approve_labour_right_labour);
            if (this.onTwoItemOnclickListener != null) {
                this.onTwoItemOnclickListener.onTwoItemOnclick(right_position, false);
            }
        }
    }

    protected OnTwoItemOnclickListener onTwoItemOnclickListener;

    public void setOnTwoItemOnclickListener(OnTwoItemOnclickListener onTwoItemOnclickListener) {
        this.onTwoItemOnclickListener = onTwoItemOnclickListener;
    }

    /**
     * Receives the row position and true for the left card or false for the right; the caller maps
     * that pair back to an entry itself.
     */
    public interface OnTwoItemOnclickListener {
        public void onTwoItemOnclick(int position, boolean isLeft);
    }

}
