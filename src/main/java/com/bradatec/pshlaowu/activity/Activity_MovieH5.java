/*
 * Full-screen video page. openActivity puts the URL into the "url" extra, sets the breathe
 * animation and starts the page. onBind hands that URL to the player with an empty title.
 * onDestroy releases every player, so playback stops when the page closes.
 */
package com.bradatec.pshlaowu.activity;

import android.app.Activity;
import android.content.Intent;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.videoPlayer.base.JCVideoPlayer;
import com.bradatec.pshlaowu.utils.videoPlayer.view.JCVideoPlayerStandardShowTitleAfterFullscreen;

/**
 * 视频播放: plays the video URL it is opened with.
 */
public class Activity_MovieH5 extends CommActivity {
    @ViewInject(R.id.approve_labour_video)
    public JCVideoPlayerStandardShowTitleAfterFullscreen videoPlayer;

    public static void openActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, Activity_MovieH5.class);
        intent.putExtra("url", url);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_h5;
    }

    @Override
    protected void onBind() {
        topBar.setTex_title("视频");
        topBar.setRightShow(false);
        // The URL comes only from the "url" extra, so the page must be opened through openActivity
        // or with that extra set.
        videoPlayer.setUp(getIntent().getStringExtra("url"), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; it releases all players, not only this page's player.
        JCVideoPlayer.releaseAllVideos();
    }
}
