/*
 * Shows a web page in a WebView under a title, both taken from the launch intent. In
 * shop-application mode it also shows an agreement checkbox and a submit button. The
 * three-argument open never sets isApplyShop, so DataInit hides that area, while the four-argument
 * form can show it. Submitting with the box checked sends Request_AddShenhe behind a loading
 * dialog. A successful reply to request 1168 refreshes the user profile and closes the page.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddShenhe;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.viewUtil.WebViewUtil;

/**
 * 网页显示通用页面
 */
public class Activity_H5Page extends CommActivity {
    @ViewInject(R.id.cb_State)
    public CheckBox cb_State;

    @ViewInject(R.id.ll_showButt)
    public LinearLayout ll_showButt;

    @ViewInject(R.id.webView)
    public WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5page;
    }

    /**
     * 打开网页
     *
     * @param context
     */
    public static void open(Context context, String url, String titleName) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_H5Page.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            // url and titleName are stored as given, even when null, and are read back in
            // DataInit.
            intent.putExtra("url", url);
            intent.putExtra("titleName", titleName);
            context.startActivity(intent);
        }
    }

    /**
     * 打开网页
     *
     * @param context
     */
    public static void open(Context context, String url, String titleName, boolean isApplyShop) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_H5Page.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("url", url);
            intent.putExtra("titleName", titleName);
            intent.putExtra("isApplyShop", isApplyShop);
            context.startActivity(intent);
        }
    }

    @Override
    protected void DataInit() {
        // A missing extra reads as false, which is what the three-argument open produces.
        boolean isApplyShop = getIntent().getBooleanExtra("isApplyShop", false);

        ll_showButt.setVisibility(isApplyShop ? View.VISIBLE : View.GONE);

        String url = getIntent().getStringExtra("url");
        String titleName = getIntent().getStringExtra("titleName");

        // topBar is not declared in this class; it comes from CommActivity.
        topBar.setTex_title(titleName);
        WebViewUtil.initWebView(webView, url);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.textCommit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textCommit:
                // Nothing is sent until the agreement box is ticked. The dialog is shown before
                // sending and hidden again in either response callback.
                if (cb_State.isChecked()) {
                    Request_AddShenhe request = new Request_AddShenhe();
                    showAndDismissLoadDialog(true, "");
                    SendRequest(request);
                } else Toa("请同意以上内容");

                break;
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1168://提交审核
                Toa(responseBase.getErrMsg());
                // Success is judged here by getRequestState rather than by the error code; the
                // message toast shows either way.
                if (responseBase.getRequestState()) {
                    //获取个人资料
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    finish();
                }
                break;
        }
        // This runs after the switch, so the dialog is hidden for replies of any type id, not just
        // 1168.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }
}
