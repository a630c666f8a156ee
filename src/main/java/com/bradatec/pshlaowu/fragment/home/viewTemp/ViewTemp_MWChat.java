/*
 * Supplies the viewstub_mwchat layout and forwards clicks on its seven @ClickEvent ids to
 * onClickListener. It has no data binding of its own.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewTempHelp;

public class ViewTemp_MWChat extends ViewTempHelp {
    public ViewTemp_MWChat(Context context) {
        super();
        _ContextAbs(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_mwchat;
    }
    @ClickEvent({R.id.lin_mine_Info,
            2131231891,
            2131231888,
            R.id.mine_save,
            R.id.ll_guide,
            R.id.fragment_my_CommiteFeedback,
            R.id.fragment_my_About})
    public void onClick(View v) {
        // Clicks are ignored until a listener is assigned.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }
}
