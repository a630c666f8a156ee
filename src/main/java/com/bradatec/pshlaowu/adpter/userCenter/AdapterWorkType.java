/*
 * Lists work types with name, count and description, and reports taps to one listener as either
 * Del or Update, with the row position. The name, count, description and delete views all share
 * one click handler, which reads the position back from the tapped view's tag. While hideDel is
 * set, the delete view is invisible and taps on it are ignored.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkType;

import java.util.List;

public class AdapterWorkType extends MyBaseAdpter<Entity_WorkType> implements View.OnClickListener {


    /**
     * Public and may be null; taps are then dropped.
     */
    public OnItemClickListener onItemClickListener;
    private boolean hideDel;

    public AdapterWorkType(Context context, List<Entity_WorkType> data) {
        super(context, data);
    }


    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_WorkType data, CommViewHoldView commViewHoldView) {

        // onClick casts each clicked view's tag to int, so these bindings must leave the row
        // position as the tag.
        commViewHoldView.setText(R.id.tv_name, data.getName()).
                setText(R.id.tv_num, data.getNum_exp()).
                setText(R.id.tv_desc, data.getDesc()).
                setViewVisbleByInVisble(R.id.tv_Del, !hideDel).
                setViewOnlickEvent(R.id.tv_name, this, postion).
                setViewOnlickEvent(R.id.tv_Del, this, postion).
                setViewOnlickEvent(R.id.tv_num, this, postion).
                setViewOnlickEvent(R.id.tv_desc, this, postion);
    }


    @Override
    protected View getItemView(int ItemType, int postion, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_work_type_demand, null);
    }


    @Override
    public void onClick(View view) {
        int postion;
        postion = (int) view.getTag();
        switch (view.getId()) {
            case R.id.tv_Del://删除
                if (onItemClickListener != null) {
                    // Checked again at tap time, so a delete is never reported while hideDel is
                    // set.
                    if (!hideDel)
                        onItemClickListener.onItemClick(this, Type.Del, postion);
                }
                break;
            // A tap on the name, count or description is reported as Update.
            default://编辑
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, Type.Update, postion);
                }
                break;
        }
    }


    public void setHideDel(boolean hideDel) {
        // Redraws so rows already shown hide or show their delete view.
        this.hideDel = hideDel;
        this.notifyDataSetChanged();
    }

    public enum Type {
        Del, Update
    }


    public interface OnItemClickListener {
        void onItemClick(AdapterWorkType workType, Type type, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
