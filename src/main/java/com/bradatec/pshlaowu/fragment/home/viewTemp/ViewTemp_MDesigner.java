/*
 * Supplies the viewstub_mdesigner layout id to ViewTempHelp and handles clicks on the views named
 * in its @ClickEvent list. It does not handle those clicks itself: each one is passed to
 * onClickListener.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewTempHelp;

public class ViewTemp_MDesigner extends ViewTempHelp {

    /**
     * The superclass is built with no arguments, and the Context is handed over afterwards through
     * _ContextAbs.
     */
    public ViewTemp_MDesigner(Context context) {
        super();
        _ContextAbs(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_mdesigner;
    }


    @ClickEvent({2131231777,
            2131231921,
            2131232554,
            2131232555,
            2131232556,
            2131232557,
            2131232558,
            2131231894,
            2131231886,
            2131231888,
            R.id.mine_save
    })
    public void onClick(View v) {
        // When no listener is set, the click is silently dropped.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }


}
