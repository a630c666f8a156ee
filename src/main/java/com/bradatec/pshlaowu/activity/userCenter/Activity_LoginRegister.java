/*
 * Hosts the login, forgot-password and registration fragments in one container; the
 * isStartFromRegister extra picks whether the login or the phone registration fragment starts
 * flagged true. Child fragments drive navigation through onChildFragmentEvent, which pushes
 * fragment-stack entries by tag and then sets the top bar title. It also answers queries for this
 * activity, the start flag and the extras. Activity results are also handed to the Tencent SDK
 * with ThirdLoginCallBack.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.loginRegister.Fragment_forgot;
import com.bradatec.pshlaowu.fragment.loginRegister.Fragment_login;
import com.bradatec.pshlaowu.fragment.loginRegister.Fragment_registerUser;
import com.bradatec.pshlaowu.fragment.loginRegister.Fragment_register_labor_in;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.thridLogin.ThirdLoginCallBack;
import com.bradatec.pshlaowu.view.TopBar;
import com.tencent.tauth.Tencent;

/**
 * 登录 注册 忘记密码页面
 */

public class Activity_LoginRegister extends BaseFragmentActivity implements TopBar.onTopBarEvent {

    @ViewInject(R.id.Activity_LoginRegister_Content)
    public FrameLayout layout_content;
    @ViewInject(R.id.Activity_LoginRegister_TopBar)
    public TopBar activity_topbar;
    /**
     * Loaded from R.array.registerArr and indexed with registerType minus 1 to pick a registration
     * title.
     */
    protected String[] registerArrs;
    protected int registerType=0;
    protected boolean isStartFromRegister=false;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_loginregister;
    }

    public static void open(Context context) {
        if (null != context) {
            Intent intent = new Intent(context, Activity_LoginRegister.class);
            if (context instanceof Activity)
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            context.startActivity(intent);
        }
    }

    @Override
    protected void DataInit() {
        Bundle bundle=getIntent().getExtras();
        if(null!=bundle){
            isStartFromRegister=bundle.getBoolean("isStartFromRegister", false);
            if(isStartFromRegister){
                activity_topbar.setTex_title("用户类型");
            }
        }
        FragmentTransaction ftr = getFM().beginTransaction();
        int frameLayoutId = R.id.Activity_LoginRegister_Content;
        // Exactly one of the login and phone registration fragments gets true, depending on
        // isStartFromRegister.
        AddFragment(ftr, frameLayoutId, new Fragment_login(), !isStartFromRegister);//输入用户名&密码
        AddFragment(ftr, frameLayoutId, new Fragment_forgot(), false);//忘记密码
        AddFragment(ftr, frameLayoutId, new Fragment_register_labor_in(), isStartFromRegister);//输入电话&密码&验证码
        AddFragment(ftr, frameLayoutId, new Fragment_registerUser(), false);//用户注册
        ftr.commit();
        // Loaded after the commit; it is first read when a registration event code arrives.
        registerArrs = getResources().getStringArray(R.array.registerArr);
    }

    @Override
    protected void onBind() {
        activity_topbar.setTopBarEvent(this);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        String OtherTitile=null;
        Integer integer=null;
        switch (eventcode){
            case 208://忘记密码事件
                PushFragmentStack("忘记密码");
                break;
            case 209:
                onLeftCLick(null);
                break;
            case 210://重置密码完成
                PushFragmentStack("登录");
                // After moving to login, the stack is reset to hold only the login entry, so
                // backing out of login does not return to the password reset screens.
                fragment_stack.clear();
                fragment_stack.add("登录");
                break;
            case 211:
            case 213:
            case 215:
            case 216:
            case 338:
            case 357://认证
            case 358://认证失败
            case 359://信息没设置
                // data must be a non-null Integer from 1 to the array length. For example, 2
                // selects registerArrs[1] as the title.
                registerType=(Integer) data;
                OtherTitile=registerArrs[registerType-1];
                PushFragmentStack("注册页面集");
                break;
            case 212://注册
                PushFragmentStack("用户类型");
                break;
            case 217://提交
                // Event 217 returns registerType to the fragment; the other codes that reach the
                // end return null.
                integer=registerType;
                break;
            case 242://用于子页面复制导航栏标题改变
                if (null!=data){
                    activity_topbar.setTex_title((String)data);
                }
                break;
            case 284://雇主登录
                setResult(284);
                finish();
                break;
            // Codes 315, 360 and 361 return before the title update below.
            case 315:
                return this;
            case 360:
                return isStartFromRegister;
            case 361:
                return getIntent().getExtras();
        }
        // Any code that set no title, including 284 after finish, falls back to the tag of the
        // fragment on top of the stack.
        if (null==OtherTitile){
            OtherTitile= getTopStackFragment().getFragmentTag();
        }
        activity_topbar.setTex_title(OtherTitile);
        return integer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, ThirdLoginCallBack.getInstance());
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        // The back key and the left button share this path.
        AutoQuitStack(true, activity_topbar);
    }

    @Override
    public void onRigthCLick(int postion, View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            onLeftCLick(null);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
