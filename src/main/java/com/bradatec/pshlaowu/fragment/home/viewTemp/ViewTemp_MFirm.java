/*
 * Extends ViewTemp_MProject, so it inherits that class's injected badge and status fields and its
 * onBind. It swaps in the viewstub_mfirm layout and its own @ClickEvent id list, and passes each
 * click on those ids to onClickListener.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;

public class ViewTemp_MFirm extends ViewTemp_MProject {

    public ViewTemp_MFirm(Context context) {
        super();
        _ContextAbs(context);
    }

    /**
     * This constructor leaves the context unset. ViewTemp_MGroup and ViewTemp_Temp call it and
     * then pass their own Context to _ContextAbs.
     */
    public ViewTemp_MFirm() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_mfirm;
    }

    /**
     * The ids match ViewTemp_MProject's list, plus 2131231511 and 2131231914.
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
            R.id.ll_guide,
            R.id.fragment_my_CommiteFeedback,
            R.id.fragment_my_About})
    @Override
    public void onClick(View v) {
        // A click is passed on only when a listener is set; otherwise it is ignored.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }


}
