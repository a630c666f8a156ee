/*
 * Hosts the system message screens: a message-list fragment and a reply fragment added to one
 * container in a single transaction. Child code 228 pushes a fragment by tag and passes it the
 * event data with code 101, while code 278 refreshes the top-bar message count. The back key and
 * the top-bar left button both call AutoQuitStack. onStop saves the top-bar count to shared
 * preferences under "mesNum".
 */
package com.bradatec.pshlaowu.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.sysMsg.Fragment_SysMsg_MsgLists;
import com.bradatec.pshlaowu.fragment.sysMsg.Fragment_SysMsg_reply;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

public class Activity_SysMsg extends BaseFragmentActivity implements TopBar.onTopBarEvent {
    @ViewInject(R.id.activity_sysmsg_topbar)
    public TopBar topBar;
    @ViewInject(R.id.activity_sysmsg_content)
    public FrameLayout layout_content;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_sysmsg;
    }

    @Override
    protected void DataInit() {
        // Both fragments go into the same container in one transaction, so they are added together
        // by the single commit.
        FragmentTransaction ftr = getFM().beginTransaction();
        AddFragment(ftr, R.id.activity_sysmsg_content, new Fragment_SysMsg_MsgLists(), true);
        AddFragment(ftr, R.id.activity_sysmsg_content, new Fragment_SysMsg_reply(), false);
        ftr.commit();
    }

    @Override
    protected void onBind() {
        topBar.setTopBarEvent(this);
        TopBarUtil.alterMessNum(topBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
    }

    @Override
    protected void onStop() {
        // The count is saved before super.onStop(), while topBar still holds the value last shown.
        SpfUtils.getInstance(this).Save("mesNum", topBar.getRight_Count());
        super.onStop();
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment child, int code, Object data) {
        String tag = null;
        Object dataO = null;
        switch (code) {
            case 228:
                tag = "消息详情";
                dataO = data;
                break;
            case 278:
                TopBarUtil.alterMessNum(topBar);
                break;
        }
        // A tag is set only for code 228, so code 278 and unknown codes push no fragment and send
        // no data.
        if (tag != null) {
            PushFragmentStack(tag);
            SendDataByTopStack(101, dataO);
        }
        return null;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        AutoQuitStack(true, topBar);
    }

    @Override
    public void onRigthCLick(int rightButtonID, View v) {
        // A null top bar is passed here, unlike Activity_MyEvaluate, which passes its own.
        new MessageCountUtil(this, null).OnTopBarRightClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and handed to onLeftCLick, so the superclass never receives it;
        // AutoQuitStack decides whether to pop a fragment or leave.
        boolean iskey = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            iskey = true;
            onLeftCLick(null);
        }
        if (!iskey)
            iskey = super.onKeyDown(keyCode, event);
        return iskey;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
