package com.zw.fuse.callback;

/**
 * The splash ad's events, implemented by the app.
 */
public interface SplashCallback {
    void onSplashAdLoadFail(int code, String message);

    void onAdLoadTimeout();

    void onAdClicked();

    void onAdShow();

    void onAdSkip();

    void onAdDismiss();
}
