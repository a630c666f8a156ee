/*
 * Last level of the user guide: shows one guide entry's page in a WebView. Fragment_GuideTwo sends
 * the entry as message 320. This fragment then sends the entry's name to the parent under message
 * 242 and loads its URL, keeping the loading dialog up until the page finishes.
 */
package com.bradatec.pshlaowu.fragment.userGuide;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Guide;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.viewUtil.WebViewUtil;

public class Fragment_GuideThird extends BaseFragment implements AdapterView.OnItemClickListener {


    @ViewInject(R.id.webView)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_third;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public Object onEvent(int messageType, Object event) {
        switch (messageType) {
            case 320:
                Entity_Guide.Guide.ChdirBean data = (Entity_Guide.Guide.ChdirBean) event;
                // A null event skips both the name report and the load, leaving the previous page
                // in place.
                if(data!=null){
                    SendPrent(242,data.getName());
                    initData(data);
                }
                break;
            default:
                break;
        }
        // Every message, handled or not, is still passed on to the base class's onEvent.
        return super.onEvent(messageType, event);
    }

    private void initData(Entity_Guide.Guide.ChdirBean data) {
        showAndDismissLoadDialog(true,"");
        WebViewUtil.initWebView(webView,data.getUrl());
        // Set after initWebView and replaced on every load; onPageFinished is what hides the
        // dialog opened above.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showAndDismissLoadDialog(false,"");
            }
        });
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public String getFragmentTag() {
        // Fragment_GuideTwo pushes and targets this exact string.
        return "\u6307\u53573";
    }

    public CommFragmentActivity getFragActivity(){
        return (CommFragmentActivity) SendPrent(315);
    }


}
