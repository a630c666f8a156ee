/*
 * Wraps an android.app.Dialog in a frame made of a top bar with a title and an exit icon, a
 * content container, and a bottom bar with cancel and confirm buttons; subclasses supply the
 * middle view. The constructor inflates the root layout, consults the hooks getCancelable,
 * getDialogAnimationState and getContentView, attaches the content, sets the dialog's view, runs
 * AnnotationUtil.ViewInject and then dialogInit. OnBaseClick, tied by @ClickEvent to the exit icon
 * and both buttons, runs the overridable handlers first and the caller's ExDialogCallBack after
 * them. Most setters return this, so they can be chained before show.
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

public abstract class BaseDialog {

    protected Dialog mDialog;
    protected Context mContext;
    protected LayoutInflater mLif;
    protected View mDialogView;
    /**
     * Optional; while it is null, clicks go only to the overridable handlers.
     */
    protected ExDialogCallBack callBack;//回调接口
    /**
     * Caller-owned object that is only stored and returned, never read by the dialog.
     */
    protected Object dialog_Tag;//保存的对象

    public ExDialogCallBack getCallBack() {
        return callBack;
    }

    public BaseDialog setCallBack(ExDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Called after the dialog's own OnExitClick or OnBottomBtnClick, so with auto-exit on, the
     * dialog is already dismissed when these run.
     */
    public interface ExDialogCallBack {

        public void OnExitClick(BaseDialog dialog, View view);

        public void OnBottomBtnClick(BaseDialog dialog, int position, View view);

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

    public BaseDialog setDialog_Tag(Object dialog_Tag) {
        this.dialog_Tag = dialog_Tag;
        return this;
    }

    /**
     * With a null context it returns at once, leaving mDialog, mDialogView and layout_content
     * null. show, dismiss, isShowing, findViewById and setExternalCancel check mDialog, but the
     * view setters assume a built dialog. The hooks run before a subclass's field initializers and
     * while the annotated view fields are still null; for example, a subclass's imgGetter is null
     * during getContentView.
     */
    public BaseDialog(Context context) {
        mContext = context;
        if (mContext == null) {
            return;
        }
        mLif = LayoutInflater.from(mContext);
        mDialog = new Dialog(mContext, R.style.CustomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null parent, the root's own layout_ attributes are ignored; setContentView below
        // supplies its size instead. An overriding getRootLayoutRes must keep every id used here
        // and in the annotations.
        mDialogView = mLif.inflate(getRootLayoutRes(), null, true);
        mDialog.setCancelable(getCancelable());
        
        
        Window window = mDialog.getWindow();
        
        if(getDialogAnimationState()){
        	 window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // Looked up directly rather than by annotation, because the content is added to it before
        // AnnotationUtil.ViewInject runs.
        layout_content = (LinearLayout) mDialogView.findViewById(R.id.dialog_base_content);
        DialogContentView = getContentView(mLif);
        // 初始化中间ContentView
        if (DialogContentView != null) {            
        	// The cast requires the content view to carry LinearLayout params or none; other
        	// ViewGroup params throw ClassCastException. With none, the view wraps its content in
        	// both directions.
        	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) DialogContentView.getLayoutParams();//这句话是取得类里面的属性
        	if (lp == null) {
        		lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        	}
        	layout_content.addView(DialogContentView, lp);
        }
        // The root fills the window width and wraps its height.
        mDialog.setContentView(mDialogView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Placed after setContentView, so the frame's ids can be found through the dialog by this
        // point.
        AnnotationUtil.ViewInject(this, true);
        // The only hook called after AnnotationUtil.ViewInject.
        dialogInit();
    }

    /**
     * Searches the dialog's window, so it finds frame views and content views alike; returns null
     * when the dialog was never built.
     */
    public View findViewById(int id) {
        View result = null;
        if (mDialog != null) {
            result = mDialog.findViewById(id);
        }
        return result;
    }

    public int getRootLayoutRes() {
        return R.layout.layout_dialog_base;
    }

    protected abstract View getContentView(LayoutInflater lif);

    /**
     * Default false: the back key does not close the dialog unless a subclass or setExternalCancel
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
     * The view getContentView returned, or null when the subclass supplies none.
     */
    private View DialogContentView;

    @ViewInject(R.id.dialog_base_title)
    public TextView top_tex_title;

    @ViewInject(R.id.dialog_base_top)
    public RelativeLayout layout_top;

    protected boolean mAutoCLickButtonExit = false;

    /**
     * -1 marks the exit icon or an unknown id, which skips the bottom-button path. Trace: tapping
     * confirm with auto-exit on sets 2, dismisses the dialog through OnBottomBtnClick, then calls
     * callBack.OnBottomBtnClick(this, 2, view).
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
        // Dismisses only when auto-exit is on, so by default the exit icon leaves the dialog open
        // unless an override or the callback closes it.
        if (mAutoCLickButtonExit) {
            this.dismiss();
        }
    }

    /**
     * @param postion 1为取消，2为确定
     */
    protected void OnBottomBtnClick(int postion, View view) {
        // Overrides run before the callback is told, and they decide whether this auto-dismiss
        // still happens.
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
    public BaseDialog setExitBtnVisibility(boolean state) {
        top_btn_exit.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    
    /**
     * 改变退出按钮图标 
     * @param redId
     * @return
     */
    public BaseDialog setExitBtnImg(int redId) {
    	top_btn_exit.setBackgroundResource(redId);
        return this;
    }

    
    /**
     * 设置左侧按钮的是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog setCancleBtnVisibity(boolean state) {
        bottom_btn_cancel.setVisibility(state ? View.VISIBLE : View.GONE);
        // The divider is shared with setSureBtnVisibity, and the last call wins: hiding cancel and
        // then showing confirm shows the line again.
        findViewById(R.id.dialog_base_btn_line).setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置右侧按钮的是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog setSureBtnVisibity(boolean state) {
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
    public BaseDialog setTopTitleVisibility(boolean state) {
        top_tex_title.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置顶部是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog setTopVisibility(boolean state) {
        layout_top.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置底部是否显示
     *
     * @param state
     * @return
     */
    public BaseDialog setBottomVisibility(boolean state) {
        layout_bottom.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * 设置顶部标题
     *
     * @param title
     * @return
     */
    public BaseDialog setTitle(String title) {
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
    public BaseDialog setLeftBtnStr(String str) {
        bottom_btn_cancel.setText(str);
        return this;
    }
    
    
    /**
     * 设置左侧按钮上的文字颜色。
     *
     * @param color
     * @return
     */
    public BaseDialog setLeftBtnStrColor(int color) {
    	bottom_btn_cancel.setTextColor(color);
        return this;
    }

    /**
     * 设置右侧按钮上的文字。
     *
     * @param str
     * @return
     */
    public BaseDialog setRightBtnStr(String str) {
        bottom_btn_confirm.setText(str);
        return this;
    }
    
    /**
     * 设置右侧按钮上的文字颜色。
     *
     * @param color
     * @return
     */
    public BaseDialog setRightBtnStrColor(int color) {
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
        // Makes the root transparent so that only the content container shows the given drawable
        // resource.
        mDialogView.setBackgroundResource(android.R.color.transparent);
        layout_content.setBackgroundResource(drawableId);
    }

    public boolean getDialogAnimationState() {
        // Read once in the constructor; override it to return false to skip dialogWindowAnim.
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
    public BaseDialog setExternalCancel(boolean clickExternalCancel) {
        if (mDialog != null) {
            // Replaces the value the constructor took from getCancelable.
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
    public BaseDialog setAutoCLickButtonExit(boolean mAutoCLickButtonExit) {
        // Also applies to the exit icon, since OnExitClick checks the same flag.
        this.mAutoCLickButtonExit = mAutoCLickButtonExit;
        return this;
    }


}
