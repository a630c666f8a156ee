/*
 * Bottom-anchored comment input: a popup holding a text field, a send button that changes colour
 * once text exists, a cancel button and a tap area that closes it. show opens it with the keyboard
 * up and an optional payload, which onSendClick later hands back with the reply flag so callers
 * can tell what the text answers. Closing goes through the popwind subclass, whose dismiss hides
 * the keyboard first. The platform then fires onDismiss, which passes the text field to the
 * listener. Cancel and send only notify the listener and leave closing to it.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.app.AppUtil;

public class PopWindowForComment implements TextWatcher, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Typed as the subclass so setEvent can be reached; its dismiss override runs on every dismiss
     * call, including those the window itself makes on an outside touch or the back key.
     */
    private final popwind popupWindow;
    private final View popupView;
    private final Context context;
    private EditText editCommentDesc;
    private TextView textSend;
    public onPopCommentStataChange onPopCommentStataChange;
    /**
     * Returned with each send so the listener knows whether the text answers an existing comment;
     * set through setIsReply or setIsReplys.
     */
    private boolean isReply = false;
    /**
     * Payload given to show(Object) and returned with onSendClick; show() resets it to null, so an
     * earlier payload does not carry over into a new comment.
     */
    private Object object;
    private TextView title_tv;

    public interface onPopCommentStataChange {
        void onCancleClick(View view, TextView textView);

        void onSendClick(View view, TextView textView, boolean replyComment, Object object);

        void onDismiss(TextView textView);
    }

    public PopWindowForComment(Context context) {
        this.context = context;
        //实例化view和popupwindow
        popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_for_comment, null);
        // Height -2 is WRAP_CONTENT, so the popup is only as tall as its layout; focusable lets
        // the text field receive keyboard input.
        popupWindow = new popwind(popupView, -1, -2);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        // Registered before any show, so the keyboard is hidden whenever the window closes.
        popupWindow.setEvent(new pevent() {
            @Override
            public void onevent() {
                AppUtil.hideSofeInputMethod(getContext(), editCommentDesc);
            }
        });
        initView();
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Both setters store the same flag and differ only in the title text: comment wording here,
     * consultation wording in setIsReplys. title_tv exists because the constructor has already run
     * initView.
     */
    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
        if (this.isReply) {
            title_tv.setText("回复评论");
        } else {
            title_tv.setText("评论");
        }
    }

    public void setIsReplys(boolean isReply) {
        this.isReply = isReply;
        if (this.isReply) {
            title_tv.setText("回复咨询");
        } else {
            title_tv.setText("咨询");
        }
    }

    //初始化view和按钮监听
    private void initView() {
        popupView.findViewById(R.id.cancle).setOnClickListener(this);
        textSend = (TextView) popupView.findViewById(R.id.send);
        textSend.setOnClickListener(this);
        editCommentDesc = (EditText) popupView.findViewById(R.id.desc);
        editCommentDesc.addTextChangedListener(this);
        popupView.findViewById(R.id.cancleArea).setOnClickListener(this);
        title_tv = (TextView) popupView.findViewById(R.id.title);
    }

    /**
     * 是否在显示
     *
     * @return
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    /**
     * 显示
     *
     */
    public void show() {
        if (!isShow()) {
            // Clears any payload left from an earlier show(Object).
            object = null;
            //弹出窗口显示在窗口底部的中央。
            popupWindow.showAtLocation(AppUtil.getRootView((Activity) context), Gravity.BOTTOM, 0, 0);
            // Focus moves to the field before the keyboard opens, so the keyboard targets it.
            editCommentDesc.requestFocus();
            AppUtil.openSofeInputMethods(editCommentDesc);
        }
    }

    /**
     * 显示
     *
     */
    public void show(Object obj) {
        if (!isShow()) {
            object = obj;
            popupWindow.showAtLocation(AppUtil.getRootView((Activity) context), Gravity.BOTTOM, 0, 0);
            editCommentDesc.requestFocus();
            AppUtil.openSofeInputMethods(editCommentDesc);
        }
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (isShow()) {
            // Hides the keyboard before closing; popwind.dismiss then runs the same hide again
            // through its event.
            AppUtil.hideSofeInputMethod(context, editCommentDesc);
            popupWindow.dismiss();
        }
    }

    /**
     * 有显示时隐藏无显示时显示
     *
     */
    public void showAndMiss() {
        if (!isShow()) {
            show();
        } else {
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only recolours the send button; with empty text, send still reaches onSendClick.
        if (s.toString().length() > 0) {
            textSend.setTextColor(context.getResources().getColor(R.color.colorQblack));
        } else {
            textSend.setTextColor(context.getResources().getColor(R.color.color_register_in_hintColor));
        }
    }

    @Override
    public void onDismiss() {
        // Called by the window after each dismissal, so the listener also learns of closes that
        // did not come from the cancel button.
        if (onPopCommentStataChange != null) {
            onPopCommentStataChange.onDismiss(editCommentDesc);
        }
    }

    public void setOnPopCommentStataChange(PopWindowForComment.onPopCommentStataChange onPopCommentStataChange) {
        this.onPopCommentStataChange = onPopCommentStataChange;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                if (onPopCommentStataChange != null) {
                    // Cancel does not close the popup; the listener gets the text field and must
                    // call dismiss if it wants the popup closed.
                    onPopCommentStataChange.onCancleClick(v, editCommentDesc);
                }
                break;
            case R.id.cancleArea:
                //点击屏幕空白处隐藏弹窗
                showAndMiss();
                break;
            case R.id.send:
                if (onPopCommentStataChange != null) {
                    onPopCommentStataChange.onSendClick(v, editCommentDesc, isReply, object);
                }
                break;
        }
    }

    /**
     * Opens the keyboard through openSofeInputMethod without requesting focus first, unlike show.
     */
    public void setFocusable() {
        AppUtil.openSofeInputMethod(editCommentDesc);
    }

    /**
     * PopupWindow whose dismiss runs an optional hook first; the constructors only forward to
     * PopupWindow, and this class uses only the (View, int, int) one.
     */
    class popwind extends PopupWindow {
        public pevent event;

        public void setEvent(pevent event) {
            this.event = event;
        }

        public popwind() {
            super();
        }

        public popwind(View contentView) {
            super(contentView);
        }

        public popwind(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        public popwind(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        public popwind(Context context) {
            super(context);
        }

        public popwind(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public popwind(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public popwind(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public popwind(int width, int height) {
            super(width, height);
        }


        @Override
        public void dismiss() {
            // The hook runs before the window is removed, while the text field is still attached.
            if (event != null) {
                event.onevent();
            }
            super.dismiss();
        }
    }

    interface pevent {
        void onevent();
    }

}
