package com.bradatec.pshlaowu.utils.videoPlayer.base;

/**
 * Receiver of a video player's user actions (statistics points); JCBuriedPointStandard names the
 * standard player's actions.
 */
public interface JCBuriedPoint {
}
