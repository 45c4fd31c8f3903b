package com.bytedance.msdk.api.splash;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public interface TTSplashAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdSkip();

    void onAdDismiss();
}
