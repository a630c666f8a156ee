/*
 * Base for the app's screens. onCreate runs a fixed order of hooks: register with the activity
 * manager, window setup, content view, optional annotation injection, findView, saved state,
 * optional EventBus registration, DataInit, then onBind, so subclasses override those hooks
 * instead of onCreate. It also supplies a reused toast, press-back-twice-to-exit, hiding the
 * keyboard when a touch lands outside the focused EditText, a loading popup and a loading dialog,
 * fanning out activity results to registered listeners, and network requests whose callbacks come
 * back to this activity. Pause and resume are reported to the analytics helper, and finish removes
 * the activity from the manager.
 */
package com.bradatec.pshlaowu.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.AnnotationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityManageUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.other.umeng.umengUtil;
import com.bradatec.pshlaowu.view.PopLoadView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity implements INetEvent {
    /**
     * When true, the back key must be pressed twice within 2000 ms to finish.
     */
    protected boolean BackState = false;
    /**
     * Time of the last first press; -1 makes any real press count as a first press.
     */
    long BackTime = -1;
    /**
     * When null, each ToaDialog call creates a new dialog with SimpleDialog.ShowDialogOne.
     */
    protected SimpleDialog _mDialog = null;
    protected LoadingDialog loadingDialog;
    /**
     * Color painted on the navigation bar spacer by BottomKeyBroadPross; black by default.
     */
    protected int mColor = Color.parseColor("#000000");
    protected View mContentView;//布局view
    PopLoadView popLoadView;

    /**
     * @return 是否使用注解
     */
    public abstract boolean getAnnotationSate();

    /**
     * @return 布局Id
     */
    protected abstract int getLayoutId();

    /**
     * @return 视图
     */
    public View getLayoutView() {
        // Returning a view here makes onCreate use it and ignore getLayoutId.
        return null;
    }

    /**
     * Runs in onCreate before setContentView, as Android requires for requestWindowFeature.
     */
    protected void classInit() {
        if (AppUtil.IsSteepMode()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//开启沉浸式的状态
        }
    }

    ;

    protected void DataInit() {
    }

    protected void findView() {
    }

    public SimpleDialog ToaDialog(String text) {
        SimpleDialog result = _mDialog;
        if (result == null) {
            result = SimpleDialog.ShowDialogOne(this, text);
        } else {
            result.setContextTex(text).show();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every registered listener gets the result, in the order added; null entries are skipped.
        if (ResultEvents != null) {
            for (onActivityResult event : ResultEvents) {
                if (event != null) {
                    event.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    protected List<onActivityResult> ResultEvents;

    /**
     * The list is created on first add; adding one listener twice makes it run twice.
     */
    public void addOnActivityResult(onActivityResult resultPross) {
        if (ResultEvents == null) {
            ResultEvents = new ArrayList<>();
        }
        ResultEvents.add(resultPross);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManageUtil.getInstance().pushToStatic(getClass(), setLaunchType());
        classInit();//包含沉浸做栏信息
        View view = getLayoutView();
        // getLayoutId is used only when getLayoutView gives null; an id of 0 or less sets no
        // content and leaves mContentView null.
        if (view == null) {
            int temp = getLayoutId();
            if (temp > 0) {
                setContentView(temp);
                mContentView = AppUtil.getRootView(this);//先得到跟底层布局
            }
        } else {
            setContentView(view);
            mContentView = view;
        }
        // Injection runs after the content is set, so the views to inject exist, and before
        // findView.
        if (getAnnotationSate()) {
            AnnotationUtil.ViewInject(this, true);//注解
        }
        findView();
        getSavedInstanceState(savedInstanceState);
        // getEventState is checked again in onDestroy, so it must return the same value both times
        // for register and unregister to match.
        if (getEventState()) {
            EventBus.getDefault().register(this);
        }
        DataInit();
        onBind();
    }

    public boolean getEventState() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getEventState()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void onBind() {
    }

    /**
     * Not called from onCreate; a subclass calls it. It resizes the view named by
     * getBottomKeyLayoutId to the navigation bar height and paints it mColor, only when that id is
     * not -1 and the device has a navigation bar.
     */
    protected void BottomKeyBroadPross() {
        int lid = getBottomKeyLayoutId();
        if (lid != -1 && AppUtil.checkDeviceHasNavigationBar(this)) {
            /* 当前有虚拟按键 */
            View tempView = findViewById(lid);
            if (tempView != null) {
                ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtil.getNavigationBarHeight(this));
                tempView.setLayoutParams(lp);
                tempView.setBackgroundColor(mColor);
            }
        }
    }

    protected void getSavedInstanceState(Bundle savedInstanceState) {
    }

    protected ActivityManageUtil.ACTIVITY_START_TYPE setLaunchType() {
        return ActivityManageUtil.ACTIVITY_START_TYPE.Standard;
    }

    public void setActivityBackType(boolean backState) {
        BackState = backState;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back;
        if (BackState && keyCode == KeyEvent.KEYCODE_BACK) {
            long tem = new Date().getTime();
            // Example: a press at 0 ms shows the toast, one at 1500 ms finishes; a second press at
            // 2500 ms would instead show the toast again and restart the window.
            if (tem - BackTime > 2000) {
                Toa("请再按一下退出应用");
                BackTime = tem;
            } else {
                finish();
            }
            back = true;
        } else {
            back = super.onKeyDown(keyCode, event);
        }

        return back;
    }

    /**
     * One toast is reused, so a new message replaces the shown text instead of queuing another
     * toast.
     */
    protected Toast toast;

    protected void Toa(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called every time the window gains focus, not only the first time.
        if (hasFocus) {
            onActivityFocus();
        }
    }

    protected void onActivityFocus() {
    }

    ;

    protected void displayLoad() {
        if (popLoadView == null) {
            popLoadView = new PopLoadView(this);
        }
        // Skips ShowLoad while the popup is already showing.
        if (!IsLoad())
            popLoadView.ShowLoad();
    }


    /**
     * 是否正在显示
     */
    protected boolean IsLoad() {
        boolean result = false;
        if (popLoadView != null) {
            result = popLoadView.IsShow();
        }
        return result;
    }


    protected void LoadDismiss() {
        if (popLoadView != null) {
            popLoadView.dismiss();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        umengUtil.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        umengUtil.onResume(this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    public AnimationUtil.MyAnimationType getFinshAnimation() {
        return null;
    }

    @Override
    public void finish() {
        // The exit animation is set before super.finish.
        AnimationUtil.MyAnimationType m = getFinshAnimation();
        if (m != null) {
            ActivityUtil.setActivityAnimation(this, m);
        }
        ActivityManageUtil.getInstance().finishActivity(this);
        super.finish();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // On a press, the keyboard is hidden when the focused EditText was not touched, then the
        // event is dispatched normally; other actions go to the window first and then to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                result = true;
            } else {
                result = onTouchEvent(ev);
            }
        }
        return result;
    }

    /**
     * Compares the touch point with the field's window location using strict bounds, so a touch on
     * the exact edge counts as outside. Example: a field at left 0, top 100, 300 by 50 px: a touch
     * at (150, 120) returns false, one at (150, 200) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    public Context getContext() {
        return this;
    }

    /**
     * 接口请求
     *
     * @param request
     * @return 序列号 标记该接口，若未全部请求完，终止之
     */
    public String SendRequest(IRequest request) {
        // Results arrive through this activity's INetEvent methods; the returned key is what
        // StopRequest takes.
        return NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
    }

    /**
     * 终止某一网络请求
     *
     * @param key
     */
    public boolean StopRequest(String key) {
        return NetUtilFactory.getInstance().getNetUtil().CloseRequest(key);
    }

    /**
     * 请求成功回调
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
    }

    /**
     * 请求错误回调
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {

    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }


    /**
     * 显示或隐藏loadDialog
     *
     * @param isShow  true 显示  false 隐藏
     * @param loadmga loading提示消息
     */
    public void showAndDismissLoadDialog(boolean isShow, String loadmga) {

        // The dialog is created once with the first message; later calls pass their message to
        // show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, loadmga);
        }

        if (isShow) {
            // If the dialog is already showing, a new message is not applied.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show(loadmga);
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 显示或隐藏loadDialog(默认消息)
     *
     * @param isShow true 显示  false 隐藏
     */
    public void showAndDismissLoadDialog(boolean isShow) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在加载中");
        }

        if (isShow) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show("正在加载中");
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 是否正在显示加载框
     */
    public boolean IsLoadDialogShow() {
        // Creates the dialog if needed so the query always has one to ask.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, null);
        }
        return loadingDialog.isShowing();
    }

    /**
     * 设置点击外部是否可消失
     *
     * @param isCanCancle
     */
    public void setOutCancle(boolean isCanCancle) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, null);
        }
        if (loadingDialog != null) {
            loadingDialog.setOutCancle(isCanCancle);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * @return 虚拟键盘布局Id
     */
    public int getBottomKeyLayoutId() {
        // -1 turns off BottomKeyBroadPross.
        return -1;
    }

    /**
     * @param color 虚拟键盘颜色  建议：黑色或者白色
     */
    public void setBottomKeyColor(int color) {
        mColor = color;
    }

}
