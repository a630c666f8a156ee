/*
 * Shows either the user agreement or the help article in a WebView. DataInit reads an int "type"
 * extra, sets the title and requests the matching article by name, then onResponseOk loads the
 * returned content URL into the WebView. The top bar's right icon shows message counts only for a
 * logged-in user; the counts are refreshed in each onResume, and a tap is passed to
 * MessageCountUtil. The WebView pauses and resumes with the activity, and both the back key and
 * the left bar button finish the activity.
 */
package com.bradatec.pshlaowu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.other.Entity_OtherArticleDeploy;
import com.bradatec.pshlaowu.mRequest.other.Request_OtherArticleDeploy;
import com.bradatec.pshlaowu.mResponse.other.Response_OtherArticleDeploy;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

public class Activity_Help extends BaseActivity implements TopBar.onTopBarEvent {
    @ViewInject(R.id.topBar)
    public TopBar topBar;// 头部
    @ViewInject(R.id.webView)
    public WebView webView;// 网页展示

    /**
     * It stays 0 without extras, and isHelpPage is true only for 2.
     */
    private int type = 0;// 传递进来的标识  1：表示用户协议  2：表示帮助

    @Override
    protected int getLayoutId() {

        return R.layout.layout_activity_help;
    }

    @Override
    protected void DataInit() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key reads as 0.
            type = bundle.getInt("type");
            String name = "";
            switch (type) {
                case 1:
                    topBar.setTex_title("用户协议");
                    name = "memberagreement";
                    break;
                case 2:
                    topBar.setTex_title("帮助");
                    name = "labourHelp";
                    break;
            }

            // A type other than 1 or 2 leaves the title unchanged but still sends the request.
            send(name);
        }

        if (UserComm.IsOnLine()) {
            topBar.setImg_RigthVisble(true);
            TopBarUtil.alterMessNum(topBar);
        } else {
            topBar.setImg_RigthVisble(false);
        }
    }

    /**
     * 根据类别获取文章内容
     */
    private void send(String name) {
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_OtherArticleDeploy(name));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The typed response is built before the switch, so it exists for any type id.
        Response_OtherArticleDeploy response = new Response_OtherArticleDeploy(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1071:
                if (response.getRequestState()) {
                    Entity_OtherArticleDeploy data = response.getOtherArticleDeploy();
                    initData(data);
                } else {
                    Toa(response.getErrMsg());
                }
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    private void initData(Entity_OtherArticleDeploy data) {
        if (data != null) {
            // The content URL gets "?from=1" appended; null data leaves the page blank.
            webView.loadUrl(data.getContenturl() + "?from=1");
        }
    }

    @Override
    public void onPause() {
        // Pausing the WebView with the activity stops its work while the page is hidden.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    protected void onBind() {
        topBar.setTopBarEvent(this);
    }

    @Override
    protected void onResume() {
        // The message count is requested again on every resume, so it stays current after
        // returning from other screens.
        TopBarUtil.getInstence().sendMessageCount(this, topBar, null);

        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key always finishes the activity, so the WebView's own page history is
            // never stepped back.
            onLeftCLick(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public boolean isHelpPage() {
        return type == 2;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
