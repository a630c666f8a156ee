/*
 * A self-contained video player view built on MediaPlayer. All child views sit in box, so full
 * screen can move them as one unit into a dialog and back. A tap goes through onClick to play,
 * which releases any other player via the static current, creates a MediaPlayer and prepares it
 * asynchronously. Playback starts in onPrepared, and completion, errors and setUp all lead to
 * release, which resets the cover and button and leaves full screen. The surface callbacks attach
 * and detach the player's display as the surface comes and goes.
 */
package com.bradatec.pshlaowu.utils.videoPlayer.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Video view over android.media.MediaPlayer: a cover picture (thumbImageView) with 播放; tapping
 * plays, pauses and resumes; 全屏 shows it over the whole screen. One video plays at a time.
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback {
    /**
     * The one player that currently owns a MediaPlayer; play sets it and release clears it only
     * when it points at this view.
     */
    private static JCVideoPlayer current;
    /**
     * Parent of every child view, so setFullscreen moves surface, cover and buttons together
     * between this view and the dialog.
     */
    protected final FrameLayout box;
    protected final SurfaceView surfaceView;
    public final ImageView thumbImageView;
    protected final TextView titleTextView, startButton, fullscreenButton;
    protected String url;
    protected MediaPlayer mediaPlayer;
    /**
     * prepared is true only between onPrepared and release; while a player exists but is
     * unprepared, taps other than full screen are ignored.
     */
    protected boolean prepared, fullscreen;
    private Dialog fullscreenDialog;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        box = new FrameLayout(context);
        box.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        // The callback lets the player attach its display when the surface is created later than
        // play runs.
        surfaceView.getHolder().addCallback(this);
        box.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the surface, so the cover is drawn above the video until onPrepared hides
        // it.
        box.addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The buttons are added to box after the cover, so they stay on top of it and of the
        // video.
        titleTextView = newButton("", Gravity.TOP | Gravity.LEFT);
        startButton = newButton("播放", Gravity.CENTER);
        fullscreenButton = newButton("全屏", Gravity.BOTTOM | Gravity.RIGHT);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The title is still empty here, so it starts hidden.
        showMode();
    }

    private TextView newButton(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        // Half-transparent black behind the white text keeps the buttons readable over any
        // picture.
        tv.setBackgroundColor(Color.parseColor("#80000000"));
        tv.setPadding(24, 12, 24, 12);
        tv.setOnClickListener(this);
        box.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    public void setUp(String url, String title) {
        // Releasing first drops an old player and full screen before the source changes.
        release();
        this.url = url;
        titleTextView.setText(title);
        showMode();
    }

    /**
     * Stops and frees whatever video is playing.
     */
    public static void releaseAllVideos() {
        if (current != null) current.release();
    }

    /**
     * Whether the title shows; the standard player always shows it.
     */
    protected boolean isTitleShown(boolean fullscreen) {
        return true;
    }

    private void showMode() {
        // The title shows only when the current mode allows it and it has text; subclasses choose
        // the mode through isTitleShown.
        titleTextView.setVisibility(isTitleShown(fullscreen) && titleTextView.length() > 0 ? VISIBLE : GONE);
        fullscreenButton.setText(fullscreen ? "退出全屏" : "全屏");
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the full-screen button, including one on the title, acts on
        // playback: no player starts one, a prepared player toggles pause, and a loading player
        // ignores it.
        if (v == fullscreenButton) {
            setFullscreen(!fullscreen);
        } else if (mediaPlayer == null) {
            play();
        } else if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                startButton.setText("播放");
            } else {
                mediaPlayer.start();
                startButton.setText("暂停");
            }
        }
    }

    private void play() {
        // Without a url nothing happens, and the button keeps its text.
        if (TextUtils.isEmpty(url)) return;
        // Releasing the other player before claiming current keeps at most one video playing at a
        // time.
        releaseAllVideos();
        current = this;
        mediaPlayer = new MediaPlayer();
        startButton.setText("加载中");
        try {
            mediaPlayer.setDataSource(url);
            Surface surface = surfaceView.getHolder().getSurface();
            // If the surface is not valid yet, surfaceCreated attaches the display once it is.
            if (surface != null && surface.isValid()) mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Runs once preparation finishes: it marks the player ready, uncovers the
                    // video and starts it.
                    prepared = true;
                    thumbImageView.setVisibility(GONE);
                    mp.start();
                    startButton.setText("暂停");
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the video ends, everything goes back to the cover with 播放, and full
                    // screen is left.
                    release();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    release();
                    startButton.setText("播放失败，点击重试");
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
            // Returns at once; the result arrives later through the prepared or error listener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A source that setDataSource rejects ends up here, with the same retry text as an
            // error during playback.
            release();
            startButton.setText("播放失败，点击重试");
        }
    }

    /**
     * Safe to call repeatedly: it frees the player only once, and it gives up current only if this
     * view holds it.
     */
    protected void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (current == this) current = null;
        prepared = false;
        thumbImageView.setVisibility(VISIBLE);
        startButton.setText("播放");
        // Ending playback always leaves full screen.
        if (fullscreen) setFullscreen(false);
    }

    /**
     * Full screen moves the player's views into a full-screen dialog and back.
     */
    protected void setFullscreen(boolean on) {
        // This guard ends the loop with dismissal: closing the dialog calls onDismiss, which calls
        // setFullscreen(false), and that call returns here because fullscreen is already false.
        if (on == fullscreen) return;
        fullscreen = on;
        if (on) {
            // box must leave this view first, because a view can have only one parent.
            removeView(box);
            fullscreenDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            fullscreenDialog.setContentView(box, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            fullscreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the dialog some other way, such as with back, puts the views back in
                    // place.
                    setFullscreen(false);
                }
            });
            fullscreenDialog.show();
        } else {
            Dialog dialog = fullscreenDialog;
            // Cleared before dismiss, so the dismiss callback finds nothing left to undo.
            fullscreenDialog = null;
            if (dialog != null) {
                ((ViewGroup) box.getParent()).removeView(box);
                // box was removed from the dialog's content just above, so it can be added back to
                // this view.
                dialog.dismiss();
            }
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showMode();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Reattaches the player whenever a new surface appears.
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display so the player no longer draws to a surface that is going away.
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
