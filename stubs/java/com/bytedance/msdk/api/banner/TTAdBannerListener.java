package com.bytedance.msdk.api.banner;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public interface TTAdBannerListener {
    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
