/*
 * Shows a skill appraisal or professional training page in a WebView, with three labels whose
 * clicks are passed to the parent through SendPrent. DataInit reads the serialized entity and the
 * isSkillApprove flag from the arguments. It opens a loading dialog that closes when the page
 * finishes, and it retitles the labels in training mode. The lifecycle hooks forward resume and
 * pause to the WebView, and onTopStack reports the title under code 242.
 */
package com.bradatec.pshlaowu.fragment.approve;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.viewUtil.WebViewUtil;

public class Fragment_SkillApprove extends BaseFragment {

    @ViewInject(R.id.webView_skillApprove)
    public WebView webView_skillApprove;
    @ViewInject(R.id.tv_work)
    public TextView tv_work;
    @ViewInject(R.id.tv_class)
    public TextView tv_class;
    @ViewInject(R.id.tv_company)
    public TextView tv_company;
    protected Entity_ApproveSkill entity_approveSkill;
    protected boolean isSkillApprove = true;//判定是否为技能鉴定，否，则为专业培训

    @Override
    protected void DataInit() {
        Bundle bundle = getArguments();
        // Without arguments nothing loads, the labels keep their layout text and the flag stays
        // true.
        if (bundle != null) {
            entity_approveSkill = (Entity_ApproveSkill) bundle.getSerializable("skillData");
            isSkillApprove = bundle.getBoolean("isSkillApprove", true);
            showAndDismissLoadDialog(true, "");
            WebViewUtil.initWebView(webView_skillApprove, entity_approveSkill.getContenturl());
            // This client exists only to close the loading dialog opened just above once the page
            // has finished loading.
            webView_skillApprove.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    showAndDismissLoadDialog(false, "");
                }
            });
            // In appraisal mode the labels keep the text given in the layout.
            if (!isSkillApprove) {
                tv_work.setText("劳务工人培训");
                tv_class.setText("劳务班组培训");
                tv_company.setText("劳务公司培训");
            }
        }
    }

    /**
     * WebView在resume的时候需要执行
     */
    public void onResume() {
        // Guards against the view field not being set when this lifecycle hook runs.
        if (webView_skillApprove != null) {
            webView_skillApprove.onResume();
        }
        super.onResume();
    }

    /**
     * 退出栈顶时调用
     */
    public void onQuitTopStack() {
        // Pauses the WebView when another fragment covers this one; onTopStack resumes it again.
        if (webView_skillApprove != null) {
            webView_skillApprove.onPause();
        }
        super.onPause();
    }

    /**
     * WebView在pause的时候需要执行
     */
    public void onPause() {
        if (webView_skillApprove != null) {
            webView_skillApprove.onPause();
        }
        super.onPause();
    }

    @ClickEvent({R.id.tv_work, R.id.tv_class, R.id.tv_company})
    public void onClick(View v) {
        String tag = "";
        // Example: a click on tv_class sends 323 with "劳务班组鉴定". The strings sent are the appraisal
        // labels even in training mode, and an unlisted id sends an empty tag.
        switch (v.getId()) {
            case R.id.tv_work:
                tag = "劳务工人鉴定";
                break;
            case R.id.tv_class:
                tag = "劳务班组鉴定";
                break;
            case R.id.tv_company:
                tag = "劳务公司鉴定";
                break;
        }
        SendPrent(323, tag);
    }

    @Override
    public Object onEvent(int tag, Object o) {

        return super.onEvent(tag, o);
    }


    /**
     * 该方法只要在显示在栈顶的时候会被调用
     */
    public void onTopStack() {
        super.onTopStack();
        // The flag picks the title: true gives "技能鉴定", false gives "专业培训".
        SendPrent(242, isSkillApprove ? "技能鉴定" : "专业培训");
        if (webView_skillApprove != null) {
            webView_skillApprove.onResume();
        }
    }

    public int getLayoutId() {
        return R.layout.layout_fragment_skillone;
    }

    /**
     * The tag is the same in both modes.
     */
    public String getFragmentTag() {
        return "技能鉴定";
    }

    public boolean getAnnotationSate() {
        return true;
    }
}
