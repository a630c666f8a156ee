/*
 * Handles the top bar's right-hand button by showing a two-item popup whose choices lead to the
 * message center or the home screen. OnTopBarRightClick builds the popup with this object as its
 * item listener. Item 0 goes through a lazily built GoMsgActivityUtils unless the host already is
 * the message center; item 1 starts the home screen. Types other than 0 and 1 do nothing.
 */
package com.bradatec.pshlaowu.utils.other.temp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.activity.Activity_SysMsg;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.entity.other.PopWinShowData;
import com.bradatec.pshlaowu.popwind.PopWindowForSimpleChoose;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.List;

public class MessageCountUtil implements PopWindowForSimpleChoose.OnPopItemOnClickListener {

    public Activity activity;
    private TopBar topBar;
    private TextView messText;
    /**
     * Built on first use and kept, because each GoMsgActivityUtils registers its own result
     * callback on the activity.
     */
    private GoMsgActivityUtils goMsg;
    public MessageCountUtil(BaseActivity activity, TopBar topBar) {
        this.activity = activity;
        this.topBar = topBar;
    }
    public MessageCountUtil(BaseFragmentActivity activity, TopBar topBar) {
        this.activity = activity;
        this.topBar = topBar;
    }
    public MessageCountUtil(BaseFragmentActivity activity, TopBar topBar,TextView messText) {
        this.activity = activity;
        this.topBar = topBar;
        this.messText=messText;
    }
    public void OnTopBarRightClick(View v) {
        // Popup entries come from TestData's right-style list.
        List<PopWinShowData> listInfo = TestData.PopWindowSimPle.getShowDataToRightStyle();
        PopWindowForSimpleChoose popupWindow = new PopWindowForSimpleChoose(activity, v, listInfo, 135);
        popupWindow.setShowStyle(true);
        popupWindow.setOnPopItemOnClickListener(this);
        popupWindow.showAndMiss(-175);
    }

    @Override
    public void onPopItemOnClickListener(int type) {
        switch (type) {
            case 0:
                //进入消息中心
                if (!(activity instanceof Activity_SysMsg)) {
                    if (activity instanceof BaseActivity) {
                        // The helper is built once and reused, so only one result callback is
                        // registered on the activity.
                        if (goMsg == null) goMsg = new GoMsgActivityUtils((BaseActivity) activity, topBar);
                        // Reset so the helper may start the login screen once.
                        goMsg.GoMsgState=0;
                        goMsg.jumpSysMsg();
                    }
                    // The fragment-activity path passes messText so the returned count can also
                    // update that label.
                    if (activity instanceof BaseFragmentActivity) {
                        if (goMsg == null) goMsg = new GoMsgActivityUtils((BaseFragmentActivity) activity, topBar,messText);
                        goMsg.GoMsgState=0;
                        goMsg.jumpSysMsg();
                    }
                }
                break;
            case 1:
                //进入首页
                Bundle bundle = new Bundle();
                // The home screen receives keyWord 0 in the bundle.
                bundle.putInt("keyWord", 0);
                ActivityUtil.StatrtActivity(activity, "Activity_Home", bundle, AnimationUtil.MyAnimationType.Breathe, false);
                break;
        }
    }
}
