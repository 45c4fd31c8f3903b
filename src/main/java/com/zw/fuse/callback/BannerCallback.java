package com.zw.fuse.callback;

/**
 * The banner ad's events, implemented by the app.
 */
public interface BannerCallback {
    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
