package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;

/**
 * Extends the group template with its own layout and a shorter click list.
 */
public class ViewTemp_MPerson extends ViewTemp_MGroup {

    public ViewTemp_MPerson(Context context) {
        super();
        _ContextAbs(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_mperson;
    }


    /**
     * Unlike the group list this omits one raw id, so that view gets no click handler here.
     */
    @ClickEvent({R.id.lin_mine_Info,
            2131231942,
            2131231888,
            R.id.mine_save,
            R.id.fragment_my_certification,
            2131231505,
            2131231977,
            2131231806,
            R.id.ll_public,
            2131231700,
            R.id.fragment_my_btn_Evluate,
            2131231870,
            2131231511,
            2131231914,
            R.id.ll_mineAuthor,
            R.id.ll_guide,
            R.id.fragment_my_CommiteFeedback,
            R.id.fragment_my_About})
    @Override
    public void onClick(View v) {
        if (onClickListener != null)
            onClickListener.onClick(v);
    }


}
