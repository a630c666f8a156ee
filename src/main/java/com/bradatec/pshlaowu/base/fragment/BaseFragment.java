/*
 * Base fragment whose onCreateView builds the root from getLayoutView or getLayoutId, optionally
 * injects annotations, runs the dataBindingPross hook, then calls findview, DataInit and bind in
 * that order. It optionally registers with EventBus for its create-to-destroy lifetime. It reaches
 * its parent BaseFragmentActivity for events, stack removal, toasts and simulated back, and sends
 * network requests with itself as the INetEvent callback. A loading dialog is created lazily and
 * reused.
 */
package com.bradatec.pshlaowu.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.utils.annotationUtil.AnnotationUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.other.umeng.umengUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseFragment extends Fragment implements INetEvent{

    public abstract int getLayoutId();

    public abstract String getFragmentTag();

    protected LoadingDialog loadingDialog;//加载框
    protected SimpleDialog _mDialog=null;//弹框

    protected LayoutInflater lif;
    protected View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getEventStatus must give the same answer here and in onDestroy so that register and
        // unregister stay paired.
        if(getEventStatus())
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getEventStatus())
            EventBus.getDefault().unregister(this);
    }

    /**
     * 是否开启 eventBus
     *
     * @return
     */
    public boolean getEventStatus() {
        return false;
    }

    //是否开启注解
    public abstract boolean getAnnotationSate();


    /******************************
     * 生命周期
     *************************/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lif = inflater;
        view = getLayoutView();
        // A view from getLayoutView takes priority, and a layout id of zero or less leaves view
        // null.
        if (view == null) {
            int temp = getLayoutId();
            if (temp > 0)
                view = lif.inflate(temp, container, false);
        }
        if (getAnnotationSate()) AnnotationUtil.ViewInject(this, true);
        //必须先执行dataBindingPross 在执行findviewById
        View itmeView = dataBindingPross(view);

        // Runs after binding so that subclasses see B and the injected fields. DataInit comes
        // before bind, so data exists when listeners are attached.
        findview();
        DataInit();
        bind();
        return itmeView;
    }

    public View dataBindingPross(View itmeView) {
        return itmeView;
    }

    //加载ui
    public void findview() {

    }

    //绑定监听 可以手动
    public void bind() {
    }

    protected void DataInit() {

    }

    /******************************
     * brtter
     *************************/
    public View findViewById(int id) {
        // Searches only this fragment's root, so it works only after onCreateView has set view.
        return view.findViewById(id);
    }

    @Override
    //获得当前DecorView里的唯一布局View
    public View getView() {
        // Returns the root stored before dataBindingPross, not that hook's return value.
        return view;
    }

    //给当前子fragment重写
    public Object onEvent(int eventCode, Object obj) {
        return null;
    }


    /**
     * child fragment重写 改方法
     *
     * @param keycode
     * @param keyEvent
     * @return 是否拦截事件
     */
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        return false;

    }

    /**
     * 给它的父activity(BaseFragmentActivity)发送事件（应用场景,简单的一些标识传递）
     *
     * @param eventCode
     * @param data
     * @return
     */
    public Object SendPrent(int eventCode, Object data) {
        // Returns null when detached or when the parent is not a BaseFragmentActivity.
        Object result = null;
        FragmentActivity fmActivity = getActivity();
        if (fmActivity instanceof BaseFragmentActivity) {
            BaseFragmentActivity bfa = (BaseFragmentActivity) fmActivity;
            result = bfa.onChildFragmentEvent(this, eventCode, data);
        }
        return result;
    }

    /**
     * 将自己fragment移除吧（注意他是从自己的父activity的stack里移除）
     *
     * @return
     */
    public boolean stackRemoveSlef() {
        boolean result = false;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseFragmentActivity) {
            // Removes by this fragment's own tag and returns false when not attached to a
            // BaseFragmentActivity.
            result = ((BaseFragmentActivity) activity).removeStack(getFragmentTag());
        }
        return result;
    }

    //跳转之前需要
    public Object SendBrotherFragment(String goFragmentTag, int eventCode, Object data) {
        // Casts without checking, so the parent must be a BaseFragmentActivity.
        return ((BaseFragmentActivity) getActivity())._SendBrotherFragment(goFragmentTag, eventCode, data);
    }

    public Object SendPrent(int eventCode) {
        return SendPrent(eventCode, null);
    }

    public void Toa(String text) {
        // Does nothing when detached.
        if (getActivity() != null)
            ((BaseFragmentActivity) getActivity()).Toa(text);
    }

    public SimpleDialog ToaDialog(String text) {
        // Reuses _mDialog with new text when it exists. Otherwise it shows a new one-button
        // dialog, or falls back to a toast and returns null when detached.
        SimpleDialog result = _mDialog;
        if (result == null) {
            if (getActivity() != null) {
                result = SimpleDialog.ShowDialogOne(getActivity(), text);
            } else {
                Toa(text);
            }
        } else {
            result.setContextTex(text).show();
        }
        return result;
    }

    //拦截back事件后 模拟back吧
    public void SendSimulationBack() {
        if (getActivity() != null)
            ((BaseFragmentActivity) getActivity()).SimulationBack();

    }


    /**
     * // 添加fragment 不需要退出了 你就需要点退出（看业务逻辑 什么做下动画之类的事情）
     */
    public void onTopStack() {

    }

    /**
     * // 添加fragment 退出了
     */
    public void onQuitTopStack() {

    }

    //连接网络唯一入口
    public String SendRequest(IRequest request) {
        // The returned string is the key that StopRequest later passes to CloseRequest, and
        // responses come back through the three INetEvent methods below.
        return NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
    }

    public boolean StopRequest(String key) {
        return NetUtilFactory.getInstance().getNetUtil().CloseRequest(key);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
    }

    @Override
    public void onCancel(BaseHttpResponse ResponseInfo) {

    }


    // 控制显示和隐藏加载框 mainThread唯一入口
    public void showAndDismissLoadDialog(boolean show, String dialogMessage) {
        if(getContext()!=null){
            // The dialog is built once with the first message, and later messages go through show.
            // The isShowing checks make repeated show or hide calls do nothing extra.
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(getContext(), dialogMessage);
            if (show) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show(dialogMessage);
            } else {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        }
    }

    public boolean IsLoadDialogShow() {
        boolean result = false;
        // When no dialog exists yet, this creates one if attached and reports false.
        if (loadingDialog == null) {
            if(getActivity()!=null)
                loadingDialog = new LoadingDialog(getActivity(), null);
        } else {
            result = loadingDialog.isShowing();
        }
        return result;
    }

    public View getLayoutView() {
        return null;
    }

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        // Resume calls umengUtil.onResume and pause calls umengUtil.onPause.
        umengUtil.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        umengUtil.onPause(getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to each non-null child fragment.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null when detached; the null checks on getContext
        // above rely on this.
        return getActivity();
    }

    protected LinearLayoutManager getLinearLayoutManager() {
        // Returns a layout manager that refuses scrolling on both axes.
        return new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
    }


}
