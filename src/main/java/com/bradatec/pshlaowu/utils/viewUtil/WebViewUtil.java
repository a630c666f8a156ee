/*
 * Sets up a WebView with JavaScript and DOM storage turned on, then loads the url.
 */
package com.bradatec.pshlaowu.utils.viewUtil;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 初始化：开启 JS 与本地存储，链接在本 WebView 内打开，然后加载 url
 */
public class WebViewUtil {

    public static void initWebView(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // With a null url the settings still apply, but nothing is loaded.
        if (url != null)
            webView.loadUrl(url);
    }
}
