/*
 * Holds the views of the approval list screen, each field tagged with its layout id through
 * @ViewInject, and hands the root view to the ViewInjectHelp superclass. The constructor also
 * passes the list and this object to AppUtil.setListViewNoValueView. onClick forwards any click it
 * receives to the callback set with setOnClickCallBack.
 */
package com.bradatec.pshlaowu.entity.viewInject;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.view.BottomOrigin;
import com.bradatec.pshlaowu.view.MyListView;

/**
 * 审批列表界面
 * 
 *
 */
public class TempApproveViewInject extends ViewInjectHelp implements View.OnClickListener{
	@ViewInject(R.id.activity_aprove_list_view)
	public MyListView activity_aprove_list_view;
	@ViewInject(R.id.activity_aprove_list_topvp_bo)
	public BottomOrigin activity_aprove_list_topvp_bo;
	@ViewInject(R.id.activity_aprove_list_viewPager_top)
	public ViewPager activity_aprove_list_viewPager_top;
	
	protected OnInjectClickCallBack onClickCallBack;
	public TempApproveViewInject(
			View view)
	{
		super(view);
		// Runs after super(view). The field has no initializer, so the superclass constructor is
		// the only code that can have set it by this point.
		AppUtil.setListViewNoValueView(activity_aprove_list_view, this);
	}


	public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack)
	{
		this.onClickCallBack = onClickCallBack;
	}

	@Override
	public void onClick(View v)
	{
		// Clicks that arrive before a callback is set, or after it is reset to null, are dropped.
		if (onClickCallBack != null)
			onClickCallBack.viewInjectCallBack(v);
		
	}
}
