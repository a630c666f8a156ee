/*
 * Lists a user's labour skills, each with a delete button, and reports delete requests through
 * SkillDelListener. A tap on delete reaches onClick with the row position in the view tag, and an
 * authenticated skill sends a marker string instead of its id. The adapter is also a BaseDialog
 * callback: button 2 removes the row whose position is stored as the dialog tag, then refreshes
 * the list.
 */
package com.bradatec.pshlaowu.adpter.labourSkill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_skills;

import java.util.List;

/**
 * 劳务通-劳务技能
 */
public class Adapter_Fragment_KillsList extends MyBaseAdpter<Entity_skills> implements View.OnClickListener, BaseDialog.ExDialogCallBack {
    /**
     * Null until setSkillDelListener is called, and while it is null, delete taps are ignored.
     */
    protected SkillDelListener skillDelListener;

    public void setSkillDelListener(SkillDelListener skillDelListener) {
        this.skillDelListener = skillDelListener;
    }

    public Adapter_Fragment_KillsList(Context context, List<Entity_skills> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, Entity_skills itemData) {
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_skills data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.name, data.getSort_title())
                .setText(R.id.nums, data.getGrade_exp());

        View delete = commViewHoldView.getView(R.id.delete);
        delete.setOnClickListener(this);
        // The position is stored as the tag so that onClick can find the item this row currently
        // shows.
        delete.setTag(postion);
        // The divider is hidden only on the last row: with three rows it shows under rows 0 and 1
        // and not under row 2.
        commViewHoldView.setViewVisbleByGone(R.id.line, postion != getCount() - 1);

        //已认证
        boolean IsAuthenticate = "1".equals(data.getIs_authenticate());

    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.layout_adapter_laborskills, null);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                int position = (int) v.getTag();
                if (skillDelListener != null) {
                    //已认证
                    boolean IsAuthenticate = "1".equals(list_data.get(position).getIs_authenticate());

                    if (IsAuthenticate) {
                        // An item whose is_authenticate equals "1" yields the fixed
                        // "@IsAuthenticate" string and never its id, so the listener must tell
                        // this value apart from a real id.
                        skillDelListener.onDelListener("@IsAuthenticate");
                        return;
                    }

                    skillDelListener.onDelListener(list_data.get(position).getId());
                }

                break;
        }
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {//右上角的退出按钮
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        switch (postion) {
            case 1://取消
                dialog.dismiss();
                break;
            case 2://删除
                // The dialog tag must hold the Integer row position. Removing that row shifts
                // later rows up, and notifyDataSetChanged rebinds them so their delete tags match
                // their new positions.
                int position = (int) dialog.getDialog_Tag();
                list_data.remove(position);
                notifyDataSetChanged();
                dialog.dismiss();

                break;
        }
    }

    public interface SkillDelListener {
        public void onDelListener(String skillId);
    }
}
