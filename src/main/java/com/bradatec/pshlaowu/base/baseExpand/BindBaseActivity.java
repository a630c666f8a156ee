/*
 * Activity base that creates a data binding for its content view and exposes it as B. The
 * bindState flag lets only the first call to either setContentView overload take effect, so
 * content and binding are set once per instance.
 */
package com.bradatec.pshlaowu.base.baseExpand;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.bradatec.pshlaowu.base.activity.BaseActivity;

public abstract class BindBaseActivity<B extends ViewDataBinding> extends BaseActivity{

	public BindBaseActivity() {
		super();
	}
	public B B;
	/**
	 * Shared by both overloads, so once either one has run, any later setContentView call is
	 * silently ignored.
	 */
	private boolean bindState=false;
	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// DataBindingUtil.setContentView 会再次回调本方法，只处理第一次
		if(!bindState){
			bindState=true;
			super.setContentView(layoutResID);
			B=DataBindingUtil.setContentView(this, layoutResID);
		}
	}
	
	@Override
	public void setContentView(View view) {
		if(!bindState){
			bindState=true;
			// Binding the given view happens before it is attached, and B stays null if the view
			// has no binding.
			B=DataBindingUtil.bind(view);
			super.setContentView(view);
		}
	}
}
