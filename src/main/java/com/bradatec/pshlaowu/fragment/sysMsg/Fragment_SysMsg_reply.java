/*
 * Displays one system message: its title, description and formatted time as text, and msg_desc
 * rendered as HTML in a WebView. The message arrives through onEvent with code 101, which stores
 * it and calls DataUpdateShow. The WebView is paused and resumed along with the fragment's
 * lifecycle and with its moves on and off the top of the stack.
 */
package com.bradatec.pshlaowu.fragment.sysMsg;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.other.Entity_Message;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

/**
 * Fragment_SysMsg_reply ：系统消息详情页
 */
public class Fragment_SysMsg_reply extends BaseFragment {

    /**
     * 显示标题
     */
    @ViewInject(R.id.fragment_sysmsg_reply_title)
    public TextView tex_title;
    /**
     * 显示时间
     */
    @ViewInject(R.id.fragment_sysmsg_reply_time)
    public TextView tex_time;
    /**
     * 显示主题内容
     */
    @ViewInject(R.id.fragment_sysmsg_reply_value)
    public TextView tex_value;
    /**
     * 显示网页回复内容
     */
    @ViewInject(R.id.fragment_sysmsg_reply_replyData)
    public WebView tex_reply;
    /**
     * 系统消息实体类
     */
    private Entity_Message.Message Msgdata;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_sysmsg_reply;
    }

    @Override
    public String getFragmentTag() {
        return "消息详情";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        // Only code 101 is handled, and its object must be an Entity_Message.Message; every code
        // returns null.
        switch (eventCode) {
            case 101:
                Msgdata = (Entity_Message.Message) obj;
                DataUpdateShow();
                break;
        }
        return null;
    }

    public void DataUpdateShow() {

        // With no message stored, the views keep whatever they showed before.
        if (Msgdata != null) {
            tex_title.setText(Msgdata.getTitle());
            tex_value.setText(Msgdata.getMsg_desc());
            tex_time.setText("时间：" + Msgdata.getTime_format());

            // The colour's alpha byte is zero, so it is fully transparent, and the background's
            // alpha is then set to 0 as well.
            tex_reply.setBackgroundColor(0xe0e0e0);
            tex_reply.getBackground().setAlpha(0);
            // With a null base URL the page gets no origin; msg_desc is shown both as plain text
            // in tex_value and as HTML here.
            tex_reply.loadDataWithBaseURL(null, Msgdata.msg_desc, "text/html", "utf-8", null);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // tex_reply can be null before the view is injected, so the WebView is resumed only once
        // it exists.
        if (tex_reply != null) {
            tex_reply.onResume();
        }
        super.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        if (tex_reply != null) {
            tex_reply.onPause();
        }
        super.onPause();
    }


    @Override
    public void onQuitTopStack() {
        // Leaving the top of the stack pauses the WebView just as onPause does, and onTopStack
        // resumes it.
        if (tex_reply != null) {
            tex_reply.onPause();
        }
    }

    @Override
    public void onTopStack() {
        if (tex_reply != null) {
            tex_reply.onResume();
        }
    }
}
