/*
 * Fragment base that binds the root view made in BaseFragment.onCreateView and exposes the binding
 * as B, ready before findview runs.
 */
package com.bradatec.pshlaowu.base.baseExpand;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bradatec.pshlaowu.base.fragment.BaseFragment;

public abstract class BindBaseFragment<B extends ViewDataBinding> extends BaseFragment{

	public B B;
	
	public BindBaseFragment() {
		super();
	}
	@Override
	public View dataBindingPross(View itmeView) {
		// Returns the same view unchanged, so the binding is only a side effect on B.
		B=DataBindingUtil.bind(itmeView);
		return itmeView;
	}
}
