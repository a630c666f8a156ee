/*
 * Hosts one fragment under a shared top bar and passes top bar actions, key presses and activity
 * results to that fragment stack. DataInit wires the bar's listeners, has the subclass add its
 * fragment through AddFragment, then builds the message counter and may register with EventBus.
 * Fragments call back through onChildFragmentEvent to get the activity or the bar, or to restyle
 * the bar's title and right button. The bar's right button then sends events back down with
 * SendDataByTopStack. The isEdit flag is the only state kept from one right click to the next.
 */
package com.bradatec.pshlaowu.base.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.BaseFragmentActvityForUpload;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_KeFu;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

/**
 * 带标题栏的Fragment容器Activity基类
 */
public abstract class CommFragmentActivity extends BaseFragmentActvityForUpload implements TopBar.onTopBarEvent, TopBar.OnSeekClickListener, TopBar.OnEditorActionListener {

    @ViewInject(R.id.topBar)
    public TopBar topBar;
    /**
     * Created in DataInit after the fragment is added and used by right clicks in mode 0, so it is
     * null until DataInit has run.
     */
    protected MessageCountUtil messageUtil;
    /**
     * Flipped on each right click in mode 1; since it starts true, the first such click sends
     * false and the second sends true.
     */
    private boolean isEdit = true;

    @Override
    protected void DataInit() {
        topBar.setTopBarEvent(this);
        // Only one of the two search listeners is attached; a subclass returning false from
        // getSetSeekClick gets keywords through onEditorAction instead of onSeekClick.
        if (getSetSeekClick())
            topBar.setOnSeekClickListener(this);
        else
            topBar.setOnEditorActionListener(this);
        initFragment();
        messageUtil = new MessageCountUtil(this, topBar);
        if (getIsRegisterEvent())
            EventBus.getDefault().register(this);
        // Activity_KeFu gets no message count on its bar, and its right click in mode 0 also takes
        // a different path below.
        if (!(this instanceof Activity_KeFu)) {
            TopBarUtil.alterMessNum(topBar);
        }

    }

    public boolean getSetSeekClick() {
        return true;
    }

    protected void initFragment() {
        // The subclass only stages fragments in AddFragment; this method owns the transaction and
        // commits it once.
        FragmentTransaction ftr = getFM().beginTransaction();
        int containerId = R.id.frameLayout;
        AddFragment(ftr, containerId);
        ftr.commit();
    }

    /**
     * Receives the frame layout's id as the container; add fragments to ftr without committing,
     * since initFragment commits.
     */
    protected abstract void AddFragment(FragmentTransaction ftr, int containerId);

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and goes through the same handler as the bar's left button, so
        // back and the left arrow act alike.
        boolean state = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            state = true;
            onLeftCLick(null);
        } else
            state = super.onKeyDown(keyCode, event);

        return state;
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        // Codes 315 and 314 hand back the activity and the bar. Every other handled code changes
        // the bar and then returns null, as unknown codes do. Cases that cast data to String
        // expect a String title, and 242 leaves the bar untouched when data is null.
        switch (eventcode) {
            case 315:
                return this;
            case 314:
                return topBar;
            case 269:
                PushFragmentStack("选择城市");
                break;
            case 365:

                topBar.setRightShow(true);

                topBar.setRightMode(1);

                topBar.setTex_title((String) data);

                topBar.setRight_tex("新增    ");

                break;

            case 242:

                if (data != null) {

                    topBar.setRightShow(false);

                    topBar.setTex_title((String) data);
                }

                break;

            case 342:

                topBar.setRightShow(true);

                topBar.setRightMode(1);

                topBar.setTex_title((String) data);

                topBar.setRight_tex("申请品牌    ");

                break;

            case 343:

                topBar.setRightShow(true);

                topBar.setTex_title((String) data);

                break;

            case 366:

                topBar.setRightShow(true);

                topBar.setRightMode(1);

                topBar.setTex_title((String) data);

                topBar.setRight_tex("明细    ");

                break;

            case 350:

                topBar.setRightShow(true);

                topBar.setRightMode(1);

                topBar.setTex_title((String) data);

                topBar.setRight_tex("确定    ");

                break;

            case 367:

                topBar.setRightShow(true);

                topBar.setRightMode(1);

                topBar.setTex_title((String) data);

                topBar.setRight_tex("保存    ");

                break;

        }
        return null;

    }

    @Override
    public void onLeftCLick(View view) {
        AutoQuitStack(true, null);

    }

    @Override
    public void onRigthCLick(int id, View view) {
        // Mode 0 either sends code 312 with null data to the top fragment or lets the message
        // counter handle the click. Mode 1 flips isEdit and sends it with the same code, and other
        // modes do nothing.
        switch (topBar.getRightMode()) {
            case 0:
                if (this instanceof Activity_KeFu)
                    SendDataByTopStack(312, null);
                else
                    messageUtil.OnTopBarRightClick(view);
                break;
            case 1://是编辑模式
                isEdit = !isEdit ? true : false;
                SendDataByTopStack(312, isEdit);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with a non-null Intent is passed on, as code 239; other results
        // stop at super.
        switch (requestCode) {
            case 100:
                if (data != null) {

                    SendDataByTopStack(239, data);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each time such an activity is destroyed, the RequestUserInfo singleton's
        // sendGetUserInfo(true) is called.
        RequestUserInfo.CreateObj().sendGetUserInfo(true);
        // Register and unregister both ask getIsRegisterEvent, so an override must return the same
        // value for the whole life of the activity.
        if (getIsRegisterEvent())
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSeekClick(View view) {
        // Assumes the clicked view is a TextView. Its trimmed text goes out with code 339, the
        // same code onEditorAction uses, though that keyword is sent untrimmed.
        SendDataByTopStack(339, ((TextView) view).getText().toString().trim());
    }

    public boolean getIsRegisterEvent() {
        return false;
    }

    @Override
    public void onEditorAction(String keyWorld) {
        SendDataByTopStack(339, keyWorld);

    }
}
