/*
 * Base for reusable view blocks that build or adopt a View and pass dialogs, navigation, events
 * and network calls to a hosting BaseActivity or BaseFragmentActivity. The Context, View and
 * BaseFragment constructors all end in _m, which injects @ViewInject fields and binds @ClickEvent
 * methods through AnnotationUtil, then calls findView, DataInit and onBind in that order as
 * subclass hooks. The instance registers itself with its host for activity results and passes
 * itself as the INetEvent for requests, so the empty callbacks are for subclasses to override. gc
 * nulls the held references and then runs onDestory.
 */
package com.bradatec.pshlaowu.utils.annotationUtil.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.activity.onActivityResult;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.fragment.home.viewTemp.OnClickListener;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.AnnotationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

public class ViewTempHelp implements onActivityResult,INetEvent{
    public OnClickListener onClickListener;
	protected View mView;
	protected Context mContext;
	protected LayoutInflater _lif;
	/**
	 * True only when built from a non-null fragment; SendParent then routes events to that
	 * fragment.
	 */
	protected boolean IsParntFragment = false;
	protected BaseFragment _CFragment;
	/**
	 * A single Toast that Toa reuses.
	 */
	private Toast _mToa;

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	/**
	 * Does no setup: nothing is inflated, registered or injected.
	 */
	public ViewTempHelp() {

	}

	/**
	 * 需要实例化的使用
	 * @param context
	 */
	public ViewTempHelp(Context context) {
		_ContextAbs(context);

	}

	/**
	 * 由已有视图构建
	 * @param view
	 */
	public ViewTempHelp(View view) {
		// A null view still runs _m, but with no context nothing is registered and view lookups
		// return null.
		mView = view;
		if (mView != null) {
			mContext = mView.getContext();
			_lif = LayoutInflater.from(mContext);
			_bindActivityForResult();
		}
		_m();
	}

	public ViewTempHelp(BaseFragment mfragment) {
		if (mfragment != null) {
			_CFragment = mfragment;
			IsParntFragment = true;
		}
		// The context comes from the fragment, so the fragment must be non-null.
		_ContextAbs(_CFragment.getContext());
	}

	/**
	 * 上下文处理
	 * @param context
	 */
	protected void _ContextAbs(Context context){
		this.mContext = context;
		_bindActivityForResult();

		// A getLayoutId() other than -1 inflates that resource with no parent; -1 falls back to
		// getLayoutView(), which returns null by default.
		int resId = getLayoutId();
		if (mContext != null)
			_lif = LayoutInflater.from(context);
		if (resId != -1) {
			if(_lif != null) mView = _lif.inflate(getLayoutId(), null);
		}else {
			mView = getLayoutView();
		}
		// Either way the root gets LinearLayout params with MATCH_PARENT width and WRAP_CONTENT
		// height, replacing any params from getLayoutView.
		setViewLayout(mView);
		_m();
	}
	private void setViewLayout(View view ){
		if (view != null) {
			ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
		}

	}
	/**
	 * Only BaseActivity or BaseFragmentActivity hosts receive this listener; any other context
	 * never passes onActivityResult here.
	 */
	private void _bindActivityForResult() {
		if (mContext != null) {
			if (mContext instanceof BaseActivity) {
				((BaseActivity) mContext).addOnActivityResult(this);
			}else if (mContext instanceof BaseFragmentActivity) {
				((BaseFragmentActivity) mContext).addOnActivityResult(this);
			}
		}
	}
	
	/**
	 * These hooks run inside the superclass constructor, before a subclass's field initializers
	 * and constructor body, so a subclass field with an explicit initializer is reassigned after
	 * injection and hooks cannot see values set by the subclass constructor; findView sees the
	 * injected fields, and DataInit runs before onBind.
	 */
	private void _m(){
		AnnotationUtil.ViewInject(this, true);
		findView();

		DataInit();
		onBind();
	}

	/**
	 * Does nothing when the context is neither base activity type.
	 */
	public void showAndDismissLoadDialog(boolean isShow,String txt){
		if (mContext != null) {
			if (mContext instanceof BaseActivity) {
				((BaseActivity) mContext).showAndDismissLoadDialog(isShow,txt);
			}else if (mContext instanceof BaseFragmentActivity) {
				((BaseFragmentActivity) mContext).showAndDismissLoadDialog(isShow,txt);
			}
		}
	}
	public void showAndDismissLoadDialog(boolean isShow){
		showAndDismissLoadDialog(isShow, null);
	}
	/**
	 * Returns null when the context is missing or is not one of the base activity types.
	 */
	public SimpleDialog ToaDialog(String txt){
		SimpleDialog toaDialog = null;
		if (mContext != null) {
			if (mContext instanceof BaseActivity) {
				toaDialog = ((BaseActivity) mContext).ToaDialog(txt);
			}else if (mContext instanceof BaseFragmentActivity) {
				toaDialog = ((BaseFragmentActivity) mContext).ToaDialog(txt);
			}
		}
		return toaDialog;
	}


	/**
	 * -1 selects getLayoutView instead of inflating a resource.
	 */
	protected int getLayoutId() {
		return -1;
	}

	protected View getLayoutView(){
		return null;
	}

	public String getTempleTag() {
		return null;
	}

	/**
	 * 数据初始化
	 */
	protected void DataInit() {

	}

	/**
	 * 自动初始化完成对象 findviewID
	 */
	protected void findView() {

	}

	/**
	 * 自动绑定完成绑定事件
	 */
	protected void onBind() {

	}

	/**
	 * 销毁完成
	 */
	protected void onDestory() {

	}

	/**
	 * 子视图
	 * @param id
	 * @return
	 */
	public View findViewById(int id) {
		// Must stay public, because AnnotationUtil finds it through getMethod, which sees only
		// public methods.
		if (mView != null)
			return mView.findViewById(id);
		return null;
	}

	public View getView() {
		return mView;
	}
	public Context getContext(){
		return mContext;
	}

	/**
	 * False before a context is set and after gc or finalize clears it.
	 */
	public boolean IsNormal() {
		return (mContext != null);
	}

	/**
	 * Calls finalize directly, which nulls the references and runs onDestory; afterwards
	 * findViewById returns null and IsNormal is false.
	 */
	public void gc() throws Throwable {
		finalize();
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		mContext = null;
		mView = null;
		_lif = null;
		_mToa = null;
		_CFragment = null;
		// onDestory runs after the fields are nulled, so it can no longer reach the view or
		// context.
		onDestory();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
	
	}
	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		
	}
	@Override
	public void onCancel(BaseHttpResponse Responedata) {
	
	}
	//10 基本网络请求
	public String SendRequest(IRequest request){
		// Passes this as the INetEvent, so subclass overrides of onResponseOk, onResponseError and
		// onCancel receive the outcome.
		return NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
	}
	public boolean StopRequest(String key){
		return NetUtilFactory.getInstance().getNetUtil().CloseRequest(key);
	}
	//20 跳转页面切换动画准备
	protected void jumpToActivity(String GoActivityStr,Bundle bundle) {
		 jumpToActivity(GoActivityStr, bundle , false);
	}
	/**
	 * BaseFragmentActivity is tested first; IsFnish is passed only to it, while a BaseActivity
	 * host always gets false.
	 */
	protected void jumpToActivity(String GoActivityStr,Bundle bundle,boolean IsFnish) {
		if(mContext != null){
			AnimationUtil.MyAnimationType mMyAnimation = AnimationUtil.MyAnimationType.Breathe;
			if(mContext instanceof BaseFragmentActivity){
				ActivityUtil.StatrtActivity((BaseFragmentActivity)mContext,GoActivityStr,bundle, mMyAnimation , IsFnish);
			}else if(mContext instanceof BaseActivity){
				ActivityUtil.StatrtActivity((BaseActivity)mContext,GoActivityStr,bundle, mMyAnimation , false);
			}
		}
	}
	/**
	 * An instance built from a fragment sends to that fragment's onEvent; otherwise a
	 * BaseFragmentActivity host gets onChildFragmentEvent with a null fragment, and any other case
	 * returns null.
	 */
	protected Object SendParent(int EventCode,Object EventData){
		Object Result = null;
		if(IsParntFragment && _CFragment != null) 
			Result = _CFragment.onEvent(EventCode,EventData);
		else if(mContext != null && mContext instanceof BaseFragmentActivity)
			Result = ((BaseFragmentActivity)mContext).onChildFragmentEvent(null, EventCode, EventData);
		return Result;
	}
    public void Toa(String str) {
        // The Toast is created once with the first text; later calls change its text and show it
        // again.
        if(_mToa == null) _mToa = Toast.makeText(getContext(), str, Toast.LENGTH_SHORT);
        _mToa.setText(str);
        _mToa.show();
    }

	public String getStr(int strId){
		// Without a context this returns an empty string, and getStrArr likewise returns an empty
		// array.
		if(getContext()== null)
			return "";
		return getContext().getResources().getString(strId);
	}
	public String[] getStrArr(int strId){
		if(getContext()== null)
			return new String[0];
		return getContext().getResources().getStringArray(strId);
	}

}
