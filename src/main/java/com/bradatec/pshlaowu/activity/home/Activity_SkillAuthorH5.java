/*
 * Shows the landing page for one appraisal or training category: a carousel, a web page and three
 * entry buttons. onBind reads the string type and title, sets isSkillAuthor from the type, labels
 * the buttons and sends request 1129. onResponseOk uses that reply to fill the carousel, load the
 * reply's URL into the web view and show or hide the submit button. The button handlers forward
 * isSkillAuthor to Activity_SkillAuthorDetail, with kind 1, 2 or 3, or to Activity_GoEnter.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;
import com.bradatec.pshlaowu.mRequest.home.Request_SkillAuthorH5;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;
import com.bradatec.pshlaowu.utils.viewUtil.WebViewUtil;
import com.bradatec.pshlaowu.view.BottomOrigin;

import java.util.ArrayList;
import java.util.List;

public class Activity_SkillAuthorH5 extends CommActivity {

    @ViewInject(R.id.tv_work)
    public TextView tv_work;
    @ViewInject(R.id.tv_class)
    public TextView tv_class;
    @ViewInject(R.id.tv_company)
    public TextView tv_company;
    @ViewInject(R.id.tv_Submit)
    public TextView tv_Submit;
    @ViewInject(R.id.viewPager_activity_aprove_list)
    public ViewPager viewPager_activity_aprove_list;
    @ViewInject(R.id.activity_aprove_list_topvp_bo)
    public BottomOrigin activity_aprove_list_topvp_bo;
    private Adpter_ViewPagerCoom adpter_viewTopPagerCoom;
    /**
     * The same list instance is handed to the adapter in onBind, and initSlideData clears and
     * refills it in place, so the adapter sees the new views after notifyDataSetChanged.
     */
    protected List<View> topSlideImageViews;
    @ViewInject(R.id.webView)
    public WebView webView;

    public static void openActivity(Activity appCompatActivity, String type, String titleName) {
        Intent intent = new Intent(appCompatActivity, Activity_SkillAuthorH5.class);
        intent.putExtra("type", type);
        intent.putExtra("titleName", titleName);
        ActivityUtil.setActivityAnimation(appCompatActivity, AnimationUtil.MyAnimationType.Breathe);
        appCompatActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_h5;
    }

    /**
     * Set in onBind from the type; it decides the button labels and is passed to both activities
     * this screen opens.
     */
    private boolean isSkillAuthor;

    @Override
    protected void onBind() {
        String type = getIntent().getStringExtra("type");
        String titleName = getIntent().getStringExtra("titleName");
        topBar.setTex_title(titleName);
        // Types "1" to "4" give true, while "5" (falling through into "6") and "6" give false. Any
        // other value leaves the field at its default false.
        switch (type) {
            case "1":
                isSkillAuthor = true;
                break;
            case "2":
                isSkillAuthor = true;
                break;
            case "3":
                isSkillAuthor = true;
                break;
            case "4":
                isSkillAuthor = true;
                break;
            case "5":
                isSkillAuthor = false;
            case "6":
                isSkillAuthor = false;
                break;
        }
        // The list must exist before the adapter is built around it and set on the pager.
        topSlideImageViews = new ArrayList<>();
        adpter_viewTopPagerCoom = new Adpter_ViewPagerCoom(topSlideImageViews, null);
        viewPager_activity_aprove_list.setAdapter(adpter_viewTopPagerCoom);
        sendSlideAdRequest(type);

        // The loading dialog is shown here and again in sendSlideAdRequest. It is dismissed when
        // any response arrives and when the web page finishes loading.
        showAndDismissLoadDialog(true, "");
        // JavaScript is enabled and the client installed before any URL is loaded, so
        // onPageFinished fires for the page loaded from the 1129 reply.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                showAndDismissLoadDialog(false, "");
            }
        });
        if (isSkillAuthor) {
            tv_work.setText("劳务工人鉴定");
            tv_class.setText("劳务班组鉴定");
            tv_company.setText("劳务公司鉴定");
        } else {
            tv_work.setText("劳务工人培训");
            tv_class.setText("劳务班组培训");
            tv_company.setText("劳务公司培训");
        }
    }

    private void sendSlideAdRequest(String type) {
        Request_SkillAuthorH5 request = new Request_SkillAuthorH5(type);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @ClickEvent({R.id.tv_work, R.id.tv_class,R.id.tv_company, R.id.tv_Submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Submit:
                Activity_GoEnter.openActivity(this, isSkillAuthor);
                break;
            case R.id.tv_work:
                Activity_SkillAuthorDetail.openActivity(this, 1, isSkillAuthor);
                break;
            case R.id.tv_class:
                Activity_SkillAuthorDetail.openActivity(this, 2, isSkillAuthor);

                break;
            case R.id.tv_company:
                Activity_SkillAuthorDetail.openActivity(this, 3, isSkillAuthor);

                break;
        }
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {

            case 1129:
                // Nothing changes unless the request state is true and the skill-author entity is
                // non-null.
                if (response.getRequestState()) {
                    if (response.getSkillAuthor() != null) {
                        Entity_SkillAuthor data = response.getSkillAuthor();
                        if (data != null) {
                            // The carousel is rebuilt only for a non-empty top list; otherwise it
                            // stays as it was, empty on first load.
                            if (data.top != null && data.top.size() > 0) {
                                initSlideData(response.getSkillAuthor().top);
                            }
                            WebViewUtil.initWebView(webView, data.unified_url);
                            // Comparing with "1".equals tolerates a null is_button, which hides
                            // the submit button.
                            tv_Submit.setVisibility("1".equals(data.is_button) ? View.VISIBLE : View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds one full-size FIT_XY ImageView per slide, loads its image by URL and registers a
     * click handler. It then refreshes the adapter, binds the dot indicator to the pager and
     * starts auto-sliding with an interval argument of 4000.
     */
    private void initSlideData(List<Entity_IndexList.LunboSlide> slide_list) {
        //轮播赋值
        if (slide_list != null) {
            if (topSlideImageViews != null) {
                topSlideImageViews.clear();
            }
            for (int i = 0; i < slide_list.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                topSlideImageViews.add(imageView);
                AppUtil.setImgByUrl(imageView, slide_list.get(i).imgPath);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                // The slide entity rides on the view's tag, so the click handler reads it from the
                // clicked view instead of capturing the loop index.
                imageView.setTag(slide_list.get(i));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Entity_IndexList.LunboSlide data = (Entity_IndexList.LunboSlide) v.getTag();
                        SlideUtil.slideSkip(data, Activity_SkillAuthorH5.this);
                    }
                });
            }
            adpter_viewTopPagerCoom.notifyDataSetChanged();
            // Both indicator bindings run only after notifyDataSetChanged, so the indicator is set
            // up against the refilled page count.
            BottomOrigin.OrrelationViewpager(viewPager_activity_aprove_list, activity_aprove_list_topvp_bo);
            BottomOrigin.withViewPagerPoint(viewPager_activity_aprove_list, activity_aprove_list_topvp_bo);
            ViewPagerUtil.getInstance().AddAutoSlide(viewPager_activity_aprove_list, 4000);
        }
    }
}
