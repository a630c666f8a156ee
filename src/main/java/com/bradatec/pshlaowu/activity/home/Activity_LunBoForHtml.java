/*
 * Shows a web page passed in the intent extras in a WebView under a title bar, with back
 * navigation through the page history and a share action. DataInit reads url, slide_title and
 * share_url from the extras; only a non-empty url is loaded, and the WebViewClient set there hides
 * the load dialog when a page finishes or fails. The left button and the hardware back key both
 * step back through the WebView history before leaving, and the right button shares share_url with
 * the current title.
 */
package com.bradatec.pshlaowu.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.entity.home.Entity_Share;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;

/**
 * 轮播显示html数据
 *
 */
public class Activity_LunBoForHtml extends BaseActivity{
    @ViewInject(R.id.webView)
    public WebView webView;
    @ViewInject(R.id.titleTopBar)
    public TextView titleTopBar;
    @ViewInject(R.id.topBar)
    public LinearLayout topBar;
    /**
     * url is the page to show; share_url is used only when sharing and may differ from it.
     */
    private String url,share_url;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lunbo_forhtml;
    }

    @Override
    protected void DataInit() {
        AppUtil.setTopSteepMode(topBar,this);
        Bundle bundle =getIntent().getExtras();
        // Without extras nothing is read; with an empty url the title is still set but no page
        // loads.
        if(bundle!=null){
            url=bundle.getString("url");
            String slide_title=bundle.getString("slide_title");
             share_url=bundle.getString("share_url");
            System.out.println("^^"+share_url);
            titleTopBar.setText(slide_title);
            if(webView!=null){
                if(url!=null&&!"".equals(url)){
                    webView.loadUrl(url);
                    webView.getSettings().setJavaScriptEnabled(true);
                    //设置网页可自适应屏幕大小
                    webView.getSettings().setUseWideViewPort(true);
                    // The client only hides the load dialog on finish or error; it does not
                    // override URL handling.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            showAndDismissLoadDialog(false, "");
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            showAndDismissLoadDialog(false, "");
                        }
                    });
                }
            }
        }

    }



    @ClickEvent({R.id.leftButt,R.id.rightButt})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.leftButt:
                if(webView!=null&&webView.canGoBack()){//网页回退
                    webView.goBack();
                }else {//直接退出
                    finish();
                }
                break;
            case R.id.rightButt:
                // The trimmed title is used both as the share title and, with a prefix, as the
                // share text, alongside share_url from the extras.
                Entity_Share entityShare = new Entity_Share(titleTopBar.getText().toString().trim(), share_url, "点击查看"+titleTopBar.getText().toString().trim());
                ShareSDKUtil.showShare(this, entityShare, 6, null);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes back in the page history when possible and consumes the event; otherwise the key
        // falls through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
