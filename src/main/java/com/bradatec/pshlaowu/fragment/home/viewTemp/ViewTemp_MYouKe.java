/*
 * A view template for the viewstub_myouke layout. DataInit toggles a single row based on the
 * MyApplication.isTest flag, and clicks on the @ClickEvent ids are forwarded to onClickListener.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewTempHelp;

public class ViewTemp_MYouKe extends ViewTempHelp {

    public ViewTemp_MYouKe(Context context) {
        super();
        _ContextAbs(context);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_myouke;
    }


    @ViewInject(R.id.ll_isTest)
    public LinearLayout llTest;

    /**
     * The row is VISIBLE only while MyApplication.isTest is true, and GONE otherwise. The flag is
     * read at the moment of each call.
     */
    @Override
    protected void DataInit() {
        llTest.setVisibility(MyApplication.isTest ? View.VISIBLE : View.GONE);
    }

    /**
     * Among the shown ids is the 2131232554 to 2131232558 run that ViewTemp_MDesigner also lists.
     */
    @ClickEvent({R.id.lin_mine_Info,
            2131231942,
            2131231888,
            R.id.mine_save,
            2131231921,
            2131231920,
            2131231894,
            2131231886,
            2131232554,
            2131232555,
            2131232556,
            2131232557,
            2131232558,
            R.id.ll_guide,
            R.id.fragment_my_CommiteFeedback,
            R.id.fragment_my_About})
    public void onClick(View v) {
        // A null listener means the click is dropped.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }
}
