package com.zw.fuse.callback;

/**
 * The full-screen ad's events, implemented by the app.
 */
public interface InterstitialCallback {
    void onFullVideoLoadFail(int code, String message);

    void onFullVideoAdShow(int adNetworkPlatformId, String adNetworkRitId);

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}
