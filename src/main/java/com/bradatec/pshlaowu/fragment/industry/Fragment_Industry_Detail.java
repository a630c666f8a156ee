/*
 * Shows one industry article. Event 245 carries an article id and sends a detail request, and the
 * 1011 response fills the title, time, counters, source, like icon, recommended list, advert and a
 * WebView that loads the article page. The recommended and advert panels are hidden while the page
 * loads. They are shown only when the WebView reports the page finished, based on two flags set
 * while the data was bound. The bound detail stays in the data field, which the comment, share,
 * like, advert and recommended-row handlers read. WebView timers are paused and resumed with the
 * fragment lifecycle and with stack changes.
 */
package com.bradatec.pshlaowu.fragment.industry;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.Information.Adapter_Recommend;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterDetail;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterList;
import com.bradatec.pshlaowu.entity.other.Entity_AdvInfo;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_CancleCollect;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_DoCollect;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_TrendsetterDetail;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;

import java.util.List;

public class Fragment_Industry_Detail extends BaseFragment implements AdapterView.OnItemClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_industry_detail;
    }

    @ViewInject(R.id.recommended_layout)
    public LinearLayout layout_recommended;
    @ViewInject(R.id.adv_layout)
    public LinearLayout layout_adv;
    @ViewInject(R.id.recommended_listview)
    public ListView listview_recommended;

    @ViewInject(R.id.webView)
    public WebView webView;

    @ViewInject(R.id.industry_detail_title)
    public TextView titleText;

    @ViewInject(R.id.industry_detail_add_time)
    public TextView addTimeText;

    @ViewInject(R.id.jump_comment_textview)
    public TextView view_numText;

    @ViewInject(R.id.zan_num)
    public TextView zan_numText;

    @ViewInject(R.id.add_zanButt)
    public ImageView add_zanButt;

    @ViewInject(R.id.adv_title)
    public TextView tex_adv_title;

    @ViewInject(R.id.adv_BananaPic)
    public ImageView img_adv_Banana;

    @ViewInject(R.id.industry_detail_add_source)
    public TextView tex_source;

    @ViewInject(R.id.share_img)
    public TextView share_img;


    @Override
    public void bind() {
        listview_recommended.setOnItemClickListener(this);
        layout_adv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @ClickEvent({R.id.jump_comment, R.id.jump_comment_textview, R.id.jump_comment_imview, R.id.share_img, R.id.add_zanButt, R.id.zan_num})
    public void onCLick(View view) {
        // The comment text and icon do nothing until the detail has arrived, then notify the
        // parent with 260 and forward the detail to the comment fragment with 245. The
        // jump_comment id forwards it with 304 and has no null check.
        switch (view.getId()) {
            case R.id.jump_comment_textview:
            case R.id.jump_comment_imview:
                if (data != null) {
                    SendPrent(260);
                    SendBrotherFragment("Fragment_Industry_Comment", 245, data);
                }
                break;
            case R.id.jump_comment:
                jumpToComment();
                break;
            case R.id.share_img:
                ShareSDKUtil.showShare(getContext(), data, 4, "");
                break;
            case R.id.add_zanButt:
            case R.id.zan_num:
                // A like needs a logged-in user, so a guest is sent to login and the counter is
                // left untouched.
                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
                    return;
                }
                if (data == null) {
                    break;
                }
                // A value of "1" means the article is already liked, so this branch unlikes it.
                // The counter is read back from the displayed text, so that text must hold a plain
                // integer. For example, "12" becomes "11" here and "13" in the else branch.
                if ("1".equals(data.is_zan)) {
                    Toa("取消点赞");
                    zan_numText.setText((Integer.parseInt(zan_numText.getText().toString().trim()) - 1) + "");
                    SendRequest(new Request_CancleCollect(UserComm.userInfo.uid, "4", data.id, "2"));
                    add_zanButt.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_zan));
                    // The local flag is flipped right away, so the next tap reverses the action
                    // without waiting for the server.
                    data.is_zan = "0";
                } else {
                    Toa("添加点赞");
                    SendRequest(new Request_DoCollect(UserComm.userInfo.uid, "4", data.id, "2"));
                    zan_numText.setText((Integer.parseInt(zan_numText.getText().toString().trim()) + 1) + "");
                    add_zanButt.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_zan_selected));
                    data.is_zan = "1";
                }
                // Sent after either branch. The list fragment's own onEvent handles only 289, so
                // this code reaches its base class.
                SendBrotherFragment("Fragment_Industry_List", 264, null);

                break;
        }
    }

    private void jumpToComment() {
        SendBrotherFragment("Fragment_Industry_Comment", 304, data);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("" + Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // Response to the detail request sent for event 245. A failed state only shows the
            // server message and leaves any earlier detail in place.
            case 1011:
                if (response.getRequestState()) {
                    Entity_TrendsetterDetail data = response.getTrendsetterDetail();
                    initData(data);
                } else {
                    Toa(response.getMsg());
                }
                break;
            case 1029:
            case 1030:
                MLog.e(response.getErrMsg());
                // A successful result sends 289 to the list fragment, which clears its rows and
                // reloads from page one.
                if (response.getRequestState()) {
                    SendBrotherFragment("Fragment_Industry_List", 289, null);
                }
                break;


        }
    }

    /**
     * These flags record whether the recommended and advert panels have content. They are set in
     * LoadRecommed and AdvLoad, read in WebViewLoadDataOk, and reset only in onQuitTopStack.
     */
    boolean RecommendVisble = false;
    boolean AdvVisble = false;

    @Override
    public void onQuitTopStack() {

        // Leaving the top of the stack pauses the page and clears both flags, so a later finished
        // page will not show panels left from this article.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        AdvVisble = false;
        RecommendVisble = false;
    }

    @Override
    public void onTopStack() {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    private Entity_TrendsetterDetail data;

    /**
     * The parameter shadows the field and is stored first, so the click handlers see the new
     * detail. The panel loaders run before loadHTML, so their flags are set before the page can
     * finish.
     */
    private void initData(Entity_TrendsetterDetail data) {
        this.data = data;

        titleText.setText(data.title);
        addTimeText.setText("发布时间：" + data.format_time);
        LoadRecommed(data.list);
        AdvLoad(data.adv);
        loadHTML(data.share_url);

        view_numText.setText(data.comment_num);
        zan_numText.setText(data.zan_num);
        // A null source name falls back to a fixed label. An empty string is shown as it is.
        tex_source.setText("来源：" + (data.resource_name == null ? "示例公司" : data.resource_name));

        if ("1".equals(data.is_zan)) {
            add_zanButt.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_zanx_selected));
        } else {
            add_zanButt.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_zanx));
        }
    }

    private void LoadRecommed(List<Entity_TrendsetterList.Dataset> list) {
        // The panel is hidden at once and revealed only by WebViewLoadDataOk. A null or empty list
        // leaves the flag unchanged.
        layout_recommended.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            RecommendVisble = true;
            listview_recommended.setAdapter(new Adapter_Recommend(getActivity(), list));
        }

    }

    private void AdvLoad(Entity_AdvInfo advInfo) {
        // As with the recommended panel, a null advert hides the panel and leaves AdvVisble as it
        // was.
        layout_adv.setVisibility(View.GONE);
        if (advInfo != null) {
            AdvVisble = true;
            tex_adv_title.setText(advInfo.getSlide_title());
            AppUtil.setImgByUrl(img_adv_Banana, advInfo.getImgPath());
        }
    }

    /**
     * On older devices image loading is switched off before the load, so text appears first. It is
     * switched back on here, then the loading dialog closes and the panels appear.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            WebViewLoadDataOk();
        }
    };

    /**
     * 初始化WebView
     *
     * @param Url
     */
    private void initWebView(String Url) {
        // Every setting is applied again each time a URL is loaded.
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new android.webkit.WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//配置WebSettings解决在webView中不显示图片的问题
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // From KitKat on, images load with the page. Below it they wait for onPageFinished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (!JudgeUtil.isNull(Url)) {
            if (!Url.startsWith("http")) Url = "http://" + Url;
            Url = Url + "?Appmark=1";
            // The dialog is shown only when a load actually starts. It is closed in
            // WebViewLoadDataOk.
            showAndDismissLoadDialog(true, "");
            webView.loadUrl(Url);
            MLog.e("tags", Url);
        }
    }

    /**
     * Runs only from onPageFinished, so if the page never finishes, the dialog stays and both
     * panels stay hidden.
     */
    private void WebViewLoadDataOk() {
        showAndDismissLoadDialog(false, "");
        layout_adv.setVisibility(AdvVisble ? View.VISIBLE : View.GONE);
        layout_recommended.setVisibility(RecommendVisble ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载资讯详情地址
     */
    private void loadHTML(String url) {
        // A null or empty URL starts no load, so onPageFinished will not run for this article.
        if (url == null || "".equals(url)) return;
        webView.setVisibility(View.VISIBLE);
        // The background step just returns its argument. The task's effect is to run initWebView
        // later on the UI thread, after initData has returned.
        new AsyncTask<String, Object, Object>() {

            @Override
            protected Object doInBackground(String... params) {
                return params[0];
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                initWebView((String) o);
            }

        }.execute(url);

    }

    @Override
    public Object onEvent(int eventCode, Object obj) {

        // Event 240 blanks the page, 245 requests a detail for the article id in obj (with an
        // empty uid for guests), and 305 writes the comment count, which must arrive as a String.
        switch (eventCode) {
            case 240:
                if (webView != null) {
                    webView.clearFormData();
                    webView.loadData("", "text/html", "UTF-8");
                }
                break;
            case 245:
                if (obj != null) {
                    String uid = "";
                    if (UserComm.IsOnLine()) {
                        uid = UserComm.userInfo.uid;
                    }
                    SendRequest(new Request_TrendsetterDetail(uid, (String) obj));
                }
                break;
            case 305:
                view_numText.setText((String) obj);
        }
        return null;
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Industry_Detail";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the page along with the fragment. pauseTimers and resumeTimers act on every
        // WebView in the process, not just this one.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }


    @ClickEvent({2131230874, 2131230876, 2131230876})
    public void AdvClickEvent(View view) {
        // Opens the advert's target only once a detail that includes an advert has been bound.
        if (data != null && data.adv != null)
            SlideUtil.slideSkip(data.adv, getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes data.list directly, the same list handed to the adapter in
        // LoadRecommed. The selected row's id is passed to the detail activity under "Detail_Id".
        if (data != null && data.list != null) {
            String Did = data.list.get(position).id;
            Bundle bundle = new Bundle();
            bundle.putString("Detail_Id", Did);
            ActivityUtil.StatrtActivity(getActivity(), "Activity_Industry_Information", bundle, AnimationUtil.MyAnimationType.None, false);
        }
    }
}
