/*
 * A player whose title shows only in full screen; apart from that it behaves exactly like
 * JCVideoPlayer.
 */
package com.bradatec.pshlaowu.utils.videoPlayer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bradatec.pshlaowu.utils.videoPlayer.base.JCVideoPlayer;

/**
 * The detail pages' video view: the title shows only in full screen.
 */
public class JCVideoPlayerStandardShowTitleAfterFullscreen extends JCVideoPlayer {

    public JCVideoPlayerStandardShowTitleAfterFullscreen(Context context) {
        super(context);
    }

    public JCVideoPlayerStandardShowTitleAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isTitleShown(boolean fullscreen) {
        // showMode passes the current mode, so the title appears on entering full screen and hides
        // on leaving it.
        return fullscreen;
    }
}
