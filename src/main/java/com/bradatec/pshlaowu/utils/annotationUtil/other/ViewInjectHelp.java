/*
 * Wraps an existing View so that a subclass's public @ViewInject fields and @ClickEvent methods
 * are resolved against it, through the public findViewById, during construction.
 */
package com.bradatec.pshlaowu.utils.annotationUtil.other;

import android.view.View;

import com.bradatec.pshlaowu.utils.annotationUtil.AnnotationUtil;

public class ViewInjectHelp {
	 protected View mView = null;
	
	public ViewInjectHelp(View view) {
		 // mView must be set before injection, because AnnotationUtil calls findViewById on this
		 // object, and that returns null while mView is null.
		 mView = view;
		 AnnotationUtil.ViewInject(this, true);
	}
	/**
	 * 子视图
	 * 
	 * @param id
	 */
	public View findViewById(int id) {
		if(mView != null) return mView.findViewById(id);
		return null;
	}
	public View getView(){
		return mView;
	}
	
	

}
