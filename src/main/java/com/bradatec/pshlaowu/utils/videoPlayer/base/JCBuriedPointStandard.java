/*
 * Extends JCBuriedPoint with callbacks for clicks on the start thumbnail and on blank areas, in
 * normal and fullscreen modes.
 */
package com.bradatec.pshlaowu.utils.videoPlayer.base;

/**
 * 扩展JCBuriedPoint的标准版本的点
 */
public interface JCBuriedPointStandard extends JCBuriedPoint {

    void onClickStartThumb(String url, Object... objects);

    void onClickBlank(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);
}
