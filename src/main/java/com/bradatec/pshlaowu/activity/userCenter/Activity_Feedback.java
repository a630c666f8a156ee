/*
 * Collects user feedback: the user picks a type in a radio group, writes text and submits it, or
 * instead dials the support number or opens a QQ chat. The checked radio button's tag is parsed
 * into CommitType, and goFeedBack sends it with the user id and the trimmed text; users who are
 * not online are sent to login instead. The reply to request 1009 is shown as a toast and closes
 * the page only when its error code is 0. The left bar button and the back key both finish the
 * activity, while the right button is handed to a MessageCountUtil.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_FeedBack;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

/**
 * 个人中心-意见反馈
 */
public class Activity_Feedback extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, TopBar.onTopBarEvent {
    /**
     * 顶部标题栏
     */
    @ViewInject(R.id.activity_feedback_topbar)
    public TopBar topBar;
    /**
     * RadioGroup 布局
     */
    @ViewInject(R.id.activity_feedback_radioGroup)
    public RadioGroup radioGroup;

    /**
     * 提交信息
     */
    @ViewInject(R.id.activity_feedback_edtvalue)
    public EditText edt_CommitData;

    /**
     * 客服电话
     */
    @ViewInject(R.id.activity_feedback_tel)
    public TextView tex_tel;

    /**
     * 反馈类型,取自选中项的 tag
     */
    protected int CommitType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_feedback;
    }


    /**
     * 打开反馈页面
     *
     * @param context
     */
    public static void open(Context context) {
        // A null context starts nothing, and the breathe animation is applied only when the
        // context is an Activity.
        if (context != null) {
            Intent intent = new Intent(context, Activity_Feedback.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void DataInit() {
        TopBarUtil.alterMessNum(topBar);

        // The bare number is kept in the tag, so the dial button can use it without the "联系我们："
        // prefix that the visible text carries.
        tex_tel.setTag(AppCommInfo.ServerTel);
        tex_tel.setText("联系我们：" + AppCommInfo.ServerTel);
    }

    /**
     * 使用QQ
     *
     * @param qq
     */
    private void callQQ(String qq) {
        if (TextUtils.isEmpty(qq)) {
            Toa("QQ号码不能为空");
        } else {
            // The QQ package is checked first, so the mqqwpa URI is fired only when that app is
            // installed.
            if (AppUtil.isAppInstalled(getContext(), "com.tencent.mobileqq")) {
                String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
            } else {
                Toa("请安装最新版本的QQ");
            }
        }
    }

    @Override
    protected void onBind() {
        radioGroup.setOnCheckedChangeListener(this);
        topBar.setTopBarEvent(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //刷新消息数
        TopBarUtil.getInstence().sendMessageCount(Activity_Feedback.this, topBar, null);
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button must carry a tag whose text is an integer, because Integer.valueOf
        // rejects anything else and a missing tag fails on toString(). Until a button is checked,
        // CommitType stays 1.
        CommitType = Integer.valueOf(group.findViewById(checkedId).getTag().toString());
    }

    @ClickEvent({R.id.activity_feedback_commit, R.id.activity_feedback_dialTell, R.id.tv_feedback_QQ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_commit:
                //提交意见反馈
                goFeedBack();
                break;
            case R.id.activity_feedback_dialTell:
                //电话联系客服
                AppUtil.CallTell(Activity_Feedback.this, (String) tex_tel.getTag(), true);
                break;
            case R.id.tv_feedback_QQ:
                //联系客服QQ
                String[] split = ((TextView) view).getText().toString().split("：");
                callQQ(split[1]);
                break;
        }
    }

    /**
     * 意见反馈提交
     */
    private void goFeedBack() {
        // Login is checked before the content, so an offline user is redirected even when text has
        // been entered.
        if (!UserComm.IsOnLine()) {
            GoMsgActivityUtils.GoLoginRegisterActivity(Activity_Feedback.this);
        } else {
            String content = edt_CommitData.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toa("意见反馈内容不能为空");
            } else {
                // CommitType is sent as a string; the default 1 becomes "1".
                SendRequest(new Request_FeedBack(UserComm.userInfo.uid, content, CommitType + ""));
            }
        }
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1009://意见反馈
                // The server message is shown for success and failure alike, and only error code 0
                // closes the page; replies with other type ids are ignored.
                Toa(response.getErrMsg());
                if (response.getErrCode() == 0) finish();
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        // A fresh MessageCountUtil is built on each click, and nothing is kept between clicks.
        MessageCountUtil countUtil = new MessageCountUtil(Activity_Feedback.this, topBar);
        countUtil.OnTopBarRightClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and simply finishes the page, the same as the left bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftCLick(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
