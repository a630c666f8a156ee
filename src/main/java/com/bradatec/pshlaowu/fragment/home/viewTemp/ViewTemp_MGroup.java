/*
 * Extends ViewTemp_MFirm, and so inherits ViewTemp_MProject's fields and onBind as well. It
 * supplies the viewstub_mgroup layout and forwards clicks on its @ClickEvent ids to
 * onClickListener.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;

public class ViewTemp_MGroup extends ViewTemp_MFirm {

    public ViewTemp_MGroup(Context context) {
        super();
        _ContextAbs(context);
    }

    /**
     * The no-arg path is used by ViewTemp_MPerson's constructor, which supplies the Context itself
     * afterwards.
     */
    public ViewTemp_MGroup() {
        super();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_mgroup;
    }

    /**
     * The ids are ViewTemp_MFirm's list with R.id.ll_mineAuthor added.
     */
    @ClickEvent({R.id.lin_mine_Info,
            2131231942,
            2131231888,
            R.id.mine_save,
            R.id.fragment_my_certification,
            2131231505,
            2131231977,
            2131231878,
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

        // With a null listener the click has no effect.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }

}
