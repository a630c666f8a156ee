/*
 * Displays two images, a certificate and a score image, whose URLs are passed in by openActivity
 * as intent extras. onBind reads both extras and loads each into its ImageView through
 * AppUtil.setImgByUrl, skipping either one that is null or empty so that view keeps its layout
 * default.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;

/**
 * 认证信息
*/
public class Activity_MineAuthor extends CommActivity {
    @ViewInject(R.id.iv_top)
    public  ImageView iv_top;
    @ViewInject(R.id.iv_butt)
    public ImageView iv_butt;

    /**
     * Either URL may be null or empty; onBind then leaves the matching image unloaded.
     */
    public static void openActivity(Activity activity, String certificate_url, String score_img_url) {
        Intent intent=new Intent(activity,Activity_MineAuthor.class);
        intent.putExtra("certificate_url",certificate_url);
        intent.putExtra("score_img_url",score_img_url);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_author;
    }

    @Override
    protected void onBind() {
        String  certificate_url = getIntent().getStringExtra("certificate_url");
        String score_img_url = getIntent().getStringExtra("score_img_url");
        if (!TextUtils.isEmpty(certificate_url))
            AppUtil.setImgByUrl(iv_top,certificate_url);
        if (!TextUtils.isEmpty(score_img_url))
            AppUtil.setImgByUrl(iv_butt,score_img_url);
    }
}
