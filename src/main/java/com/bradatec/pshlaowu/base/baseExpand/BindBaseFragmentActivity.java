/*
 * FragmentActivity base that binds its content view into B. A bindState flag makes only the first
 * setContentView call, of either overload, take effect.
 */
package com.bradatec.pshlaowu.base.baseExpand;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;

public abstract class BindBaseFragmentActivity<B extends ViewDataBinding> extends BaseFragmentActivity{

	public B B;

	public BindBaseFragmentActivity() {
		super();
	}
	/**
	 * Once set, every later setContentView call on this activity is a no-op.
	 */
	private boolean bindState=false;
	
	@Override
	public void setContentView(@LayoutRes int layoutResID) {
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
			// Here the view is attached before binding, which is the reverse of the order in
			// BindBaseActivity.
			super.setContentView(view);
			B=DataBindingUtil.bind(view);
		}
	}
}
