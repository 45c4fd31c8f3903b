package com.bytedance.msdk.api.fullVideo;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public interface TTFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}
