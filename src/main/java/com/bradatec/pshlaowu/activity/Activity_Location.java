/*
 * Shows a location web page whose address arrives as the url extra, in an activity that touching
 * outside does not close. loadHTML opens a loading dialog, and the WebViewClient set in onBind
 * closes it when the page finishes. The back button finishes the activity, and the WebView is
 * paused and resumed along with it.
 */
package com.bradatec.pshlaowu.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.viewUtil.WebViewUtil;

public class Activity_Location extends BaseActivity {

    @ViewInject(R.id.activity_location_webView)
    public WebView webView_location;

    @ViewInject(R.id.topbar)
    public TextView topbar;

    @ViewInject(R.id.back)
    public ImageView back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_location;
    }

    @Override
    protected void onBind() {
        webView_location.setWebViewClient(webViewClient);
    }

    @Override
    protected void DataInit() {
        // 设置触摸不能消失
        setFinishOnTouchOutside(false);
        setTopbar();

        setOutCancle(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            loadHTML(url);
        }
    }

    private void loadHTML(String data) {
        // A null or empty URL loads nothing and shows no loading dialog.
        if (data == null || "".equals(data)) {
            return;
        }

        showAndDismissLoadDialog(true, "加载地理位置");

        // The background step returns the URL unchanged; onPostExecute runs on the main thread,
        // where the WebView is set up.
        new AsyncTask<String, Object, Object>() {

            @Override
            protected Object doInBackground(String... params) {

                return params[0];
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                WebViewUtil.initWebView(webView_location, (String) o);
            }

        }.execute(data);

    }

    WebViewClient webViewClient = new WebViewClient() {

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Turns automatic image loading back on if it is off once the page has finished.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            MLog.d("onPageFinished");
            // Closes the loading dialog opened in loadHTML.
            showAndDismissLoadDialog(false, "");
        }

    };

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }
    protected String url;

    @Override
    protected void onResume() {
        super.onResume();
        if (webView_location != null) {
            webView_location.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView_location != null) {
            webView_location.onPause();
        }
    }

    private void setTopbar() {
        if (AppUtil.IsSteepMode()) {
            // Top padding grows by the status bar height, e.g. 10 + 24 = 34; left and right
            // padding are reset to 0.
            int topMargin = topbar.getPaddingTop() + AppUtil.getStatusHeight(getContext());
            topbar.setPadding(0, topMargin, 0, topbar.getPaddingBottom());
        }
    }
}
