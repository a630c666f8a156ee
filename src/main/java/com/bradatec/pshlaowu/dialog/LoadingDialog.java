/*
 * Loading dialog with a message line and no title, top or bottom bars, on the loading background,
 * cancelable from outside. Both constructors run initView; a null or empty message falls back to
 * the default text, and show(String) applies the same rule after showing.
 */
package com.bradatec.pshlaowu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;

/**
 * 带转圈的加载对话框
 */
public class LoadingDialog extends BaseDialog {
	
	protected TextView content;
	/**
	 * Shown whenever a null or empty message is passed.
	 */
	private String string="正在加载中";
	
	public LoadingDialog(Context context) {
		super(context);
		 // initView looks up R.id.content, so the content view must already be inflated by the
		 // base constructor.
		 initView();
	}
	
	public LoadingDialog(Context context,String str) {
		super(context);
		initView();
		if(str!=null && !"".equals(str)){
			content.setText(str);
		}else{
			content.setText(string);
		}
	}

	@Override
	protected View getContentView(LayoutInflater lif) {
		View view=lif.inflate(R.layout.layout_dialog_loading_dialog, null);
		return view;
	}

	/**
	 * 设置是否可外部取消
	 * @param boo true可以取消，其它不取消
	 */
	public void setOutCancle(boolean boo){
		// Acts on the underlying mDialog directly.
		mDialog.setCancelable(boo);
	}
	
	@Override
	public boolean getDialogAnimationState() {
		return false;
	}
	
	private void initView(){
		content=(TextView)findViewById(R.id.content);
		setTopTitleVisibility(false);
		setBottomVisibility(false);
		setTopVisibility(false);
		setBgColor(R.drawable.shape_dialog_loading);
		setExternalCancel(true);
	}
	
	public void show(String str) {
		show();
		if(str!=null && !"".equals(str)){
			content.setText(str);
		}else{
			content.setText(string);
		}
	}
	
}
