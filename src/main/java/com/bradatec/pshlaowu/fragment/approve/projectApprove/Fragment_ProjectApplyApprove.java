/*
 * Displays a web page for an Entity_ApproveSkill passed in the arguments under "skillData". It
 * also has one button that asks the parent to open the fragment whose tag matches the string
 * Fragment_ProjectCompanyApprove returns. A loading dialog is shown before the page loads and is
 * closed in onPageFinished. The WebView is paused and resumed along with the fragment's lifecycle
 * and its position on the stack.
 */
package com.bradatec.pshlaowu.fragment.approve.projectApprove;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.viewUtil.WebViewUtil;

/**
 * 技能认证
 * 
 */
public class Fragment_ProjectApplyApprove extends BaseFragment
{
	@ViewInject(R.id.webView_skillApprove) public WebView webView_skillApprove; // 活动内容
	
	protected Entity_ApproveSkill entity_approveSkill;
	protected boolean isAd=true;

	@Override
	protected void DataInit()
	{
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			entity_approveSkill = (Entity_ApproveSkill) bundle.getSerializable("skillData");
			isAd=bundle.getBoolean("isAd",true);

			// Only the onPageFinished callback set just below closes this dialog.
			showAndDismissLoadDialog(true, "");
			WebViewUtil.initWebView(webView_skillApprove, entity_approveSkill.getContenturl());
			webView_skillApprove.setWebViewClient(new WebViewClient()
			{
				@Override
				public void onPageFinished(WebView view, String url)
				{
					super.onPageFinished(view, url);
					showAndDismissLoadDialog(false, "");
				}
			});
		}
	}

	@ClickEvent(R.id.tv_onLineApply)
	public void onClick(View v)
	{
		String fragmentStr = "";
		switch (v.getId())
		{
			case R.id.tv_onLineApply:
				fragmentStr = "\u57f9\u8bad\u62a5\u540d";
				break;
		}
		// Code 323 with this string opens the fragment tagged like Fragment_ProjectCompanyApprove.
		// For any other view id the string stays empty.
		SendPrent(323, fragmentStr);
	}
	
	

	@Override
	public Object onEvent(int eventCode, Object obj)
	{
		switch (eventCode)
		{

			default:
				break;
		}
		return super.onEvent(eventCode, obj);
	}
	
	@Override
	public void onTopStack()
	{
		super.onTopStack();
		SendPrent(242, "\u57f9\u8bad\u62a5\u540d");
		if (webView_skillApprove != null)
			webView_skillApprove.onResume();
	}
	
	
	

	@Override
	public int getLayoutId()
	{
		return R.layout.layout_fragment_apply;
	}

	@Override
	public String getFragmentTag()
	{
		return "\u6280\u80fd\u9274\u5b9a";
	}

	@Override
	public boolean getAnnotationSate()
	{
		return true;
	}

	@Override
	public void onResume()
	{
		if (webView_skillApprove != null)
			webView_skillApprove.onResume();
		super.onResume();
	}

	@Override
	public void onPause()
	{
		if (webView_skillApprove != null)
			webView_skillApprove.onPause();
		super.onPause();
	}

	@Override
	public void onQuitTopStack()
	{
		// Pauses the page while another fragment covers this one. onTopStack resumes it when this
		// fragment returns to the top.
		if (webView_skillApprove != null)
			webView_skillApprove.onPause();
	}
}
