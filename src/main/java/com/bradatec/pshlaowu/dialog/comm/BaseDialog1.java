/*
 * Frames a subclass-supplied view in an android.app.Dialog built from layout_dialog_base1, which
 * must carry the top bar, content container, divider and button ids referenced here. Construction
 * consults hooks for cancelability, animation and content, adds the content, sets the dialog's
 * view, runs AnnotationUtil.ViewInject and ends with dialogInit. OnBaseClick, tied by @ClickEvent
 * to the exit icon and both buttons, runs the overridable handlers and then any ExDialogCallBack.
 * Its callback interface is declared here and takes a BaseDialog1, so a BaseDialog listener cannot
 * be passed in.
 */
package com.bradatec.pshlaowu.dialog.comm;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.AnnotationUtil;

/**
 * 功能与BaseDialog相同，使用layout_dialog_base1布局
 */
public abstract class BaseDialog1 {

    protected Dialog mDialog;
    protected Context mContext;
    protected LayoutInflater mLif;
    protected View mDialogView;
    /**
     * Optional; while it is null, clicks reach only the overridable handlers.
     */
    protected ExDialogCallBack callBack;//回调接口
    /**
     * Caller-owned object that is only stored and returned.
     */
    protected Object dialog_Tag;//保存的对象

    public ExDialogCallBack getCallBack() {
        return callBack;
    }

    public BaseDialog1 setCallBack(ExDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Called after the dialog's own handlers, so with auto-exit on, the dialog is already
     * dismissed when these methods run.
     */
    public interface ExDialogCallBack {

        public void OnExitClick(BaseDialog1 dialog, View view);

        public void OnBottomBtnClick(BaseDialog1 dialog, int position, View view);

    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public Object getDialog_Tag() {
        return dialog_Tag;
    }

    public BaseDialog1 setDialog_Tag(Object dialog_Tag) {
        this.dialog_Tag = dialog_Tag;
        return this;
    }


    /**
     * A null context returns early, leaving mDialog, mDialogView and layout_content null; only the
     * methods that check mDialog tolerate that. The hooks run before a subclass's field
     * initializers and while the annotated view fields are still null, so overrides must not rely
     * on either.
     */
    public BaseDialog1(Context context) {
        mContext = context;
        if (mContext == null) {
            return;
        }
        mLif = LayoutInflater.from(mContext);
        mDialog = new Dialog(mContext, R.style.CustomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null parent, the root's layout_ attributes are ignored, and setContentView below
        // sets its size.
        mDialogView = mLif.inflate(getRootLayoutRes(), null, true);
        mDialog.setCancelable(getCancelable());
        
        
        Window window = mDialog.getWindow();
        
        if(getDialogAnimationState()){
        	 window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // Looked up directly because the content is added before the annotation pass runs.
        layout_content = (LinearLayout) mDialogView.findViewById(R.id.dialog_base_content);
        DialogContentView = getContentView(mLif);
        // 初始化中间ContentView
        if (DialogContentView != null) {            
        	// The content view must carry LinearLayout params or none, or the cast throws. With
        	// none, it fills the container's width and wraps its height.
        	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) DialogContentView.getLayoutParams();//这句话是取得类里面的属性
        	if (lp == null) {
        		lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        	}
        	layout_content.addView(DialogContentView, lp);
        }
        // Full window width and wrapped height for the whole frame.
        mDialog.setContentView(mDialogView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after setContentView, so the frame ids can be found through the dialog.
        AnnotationUtil.ViewInject(this, true);
        // The only hook that runs after AnnotationUtil.ViewInject.
        dialogInit();
    }

    /**
     * Covers both frame views and content views; returns null when no dialog was built.
     */
    public View findViewById(int id) {
        View result = null;
        if (mDialog != null) {
            result = mDialog.findViewById(id);
        }
        return result;
    }

    public int getRootLayoutRes() {
        return R.layout.layout_dialog_base1;
    }

    protected abstract View getContentView(LayoutInflater lif);

    /**
     * Default false: the back key leaves the dialog open unless a subclass or setExternalCancel
     * changes it.
     */
    protected boolean getCancelable() {
        return false;
    }

    @ViewInject(R.id.dialog_base_btn_cancel)
    public TextView bottom_btn_cancel;
    @ViewInject(R.id.dialog_base_btn_confirm)
    public TextView bottom_btn_confirm;
    @ViewInject(R.id.dialog_base_exit)
    public ImageView top_btn_exit;

    @ViewInject(R.id.dialog_base_bottom)
    public LinearLayout layout_bottom;

    LinearLayout layout_content;

    /**
     * The view getContentView returned, or null when none was supplied.
     */
    private View DialogContentView;

    @ViewInject(R.id.dialog_base_title)
    public TextView top_tex_title;

    @ViewInject(R.id.dialog_base_top)
    public RelativeLayout layout_top;

    protected boolean mAutoCLickButtonExit = false;

    /**
     * -1 stands for the exit icon or an unknown id and skips the bottom path. Tapping cancel with
     * auto-exit on gives 1, dismisses the dialog, then calls callBack.OnBottomBtnClick(this, 1,
     * view).
     */
    @ClickEvent({R.id.dialog_base_exit, R.id.dialog_base_btn_confirm, R.id.dialog_base_btn_cancel})
    public void OnBaseClick(View view) {
        int temp = -1;
        switch (view.getId()) {
            case R.id.dialog_base_btn_cancel:
                temp = 1;
                break;
            case R.id.dialog_base_btn_confirm:
                temp = 2;
                break;
            case R.id.dialog_base_exit:
                OnExitClick(view);
                if (callBack != null) {
                    callBack.OnExitClick(this, view);
                }
                break;
        }
        if (temp != -1) {
            OnBottomBtnClick(temp, view);
            if (callBack != null) {
                callBack.OnBottomBtnClick(this, temp, view);
            }
        }
    }

    /**
     * 点击了顶部的退出。
     */
    protected void OnExitClick(View view) {
        // By default the exit icon does nothing to the dialog; it closes only with auto-exit on,
        // or when an override or the callback closes it.
        if (mAutoCLickButtonExit) {
            this.dismiss();
        }
    }

    /**
     * @param postion 1为取消，2为确定
     */
    protected void OnBottomBtnClick(int postion, View view) {
        // Overrides run before the callback and decide whether the auto-dismiss happens.
        if (mAutoCLickButtonExit) {
            this.dismiss();
        }
    }

    /**
     * 设置右上角退出按钮的是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog1 setExitBtnVisibility(boolean state) {
        top_btn_exit.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

  

    
    /**
     * 设置左侧按钮的是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog1 setCancleBtnVisibity(boolean state) {
        bottom_btn_cancel.setVisibility(state ? View.VISIBLE : View.GONE);
        // Shares the divider with setSureBtnVisibity; whichever is called last sets it.
        findViewById(R.id.dialog_base_btn_line).setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置右侧按钮的是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog1 setSureBtnVisibity(boolean state) {
        bottom_btn_confirm.setVisibility(state ? View.VISIBLE : View.GONE);
        // Toggles the same divider as setCancleBtnVisibity.
        findViewById(R.id.dialog_base_btn_line).setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置顶部标题是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog1 setTopTitleVisibility(boolean state) {
        top_tex_title.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置顶部是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog1 setTopVisibility(boolean state) {
        layout_top.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置底部是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog1 setBottomVisibility(boolean state) {
        layout_bottom.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * 设置顶部标题
     *
     * @param title
     * @return
     */
    public BaseDialog1 setTitle(String title) {
        top_tex_title.setText(title);
        return this;
    }
    
    public String getTitle(){
    	return top_tex_title.getText().toString();
    }

    /**
     * 设置左侧按钮上的文字。
     *
     * @param str
     * @return
     */
    public BaseDialog1 setLeftBtnStr(String str) {
        bottom_btn_cancel.setText(str);
        return this;
    }
    
    
    /**
     * 设置左侧按钮上的文字颜色。
     *
     * @param color
     * @return
     */
    public BaseDialog1 setLeftBtnStrColor(int color) {
    	bottom_btn_cancel.setTextColor(color);
        return this;
    }

    /**
     * 设置右侧按钮上的文字。
     *
     * @param str
     * @return
     */
    public BaseDialog1 setRightBtnStr(String str) {
        bottom_btn_confirm.setText(str);
        return this;
    }
    
    /**
     * 设置右侧按钮上的文字颜色。
     *
     * @param color
     * @return
     */
    public BaseDialog1 setRightBtnStrColor(int color) {
        bottom_btn_confirm.setTextColor(color);
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        boolean result = false;
        if (mDialog != null) {
            result = mDialog.isShowing();
        }
        return result;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void dialogInit() {

    }

    public void setBgColor(int drawableId) {
        // Clears the root background so that only the content container shows the given drawable
        // resource.
        mDialogView.setBackgroundResource(android.R.color.transparent);
        layout_content.setBackgroundResource(drawableId);
    }

    /**
     * Read once while constructing; returning false skips dialogWindowAnim.
     */
    public boolean getDialogAnimationState() {
        return true;
    }

    public void Toa(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 设置对话框是否可取消
     *
     * @param clickExternalCancel
     * @return
     */
    public BaseDialog1 setExternalCancel(boolean clickExternalCancel) {
        if (mDialog != null) {
            // Overrides the value the constructor took from getCancelable.
            mDialog.setCancelable(clickExternalCancel);
        }
        return this;
    }

    public boolean isAutoCLickButtonExit() {
        return mAutoCLickButtonExit;
    }

    /**
     * 设置点击左右底部按钮时自动消失
     *
     * @param mAutoCLickButtonExit
     */
    public BaseDialog1 setAutoCLickButtonExit(boolean mAutoCLickButtonExit) {
        // Also governs the exit icon, because OnExitClick checks this flag too.
        this.mAutoCLickButtonExit = mAutoCLickButtonExit;
        return this;
    }


}
