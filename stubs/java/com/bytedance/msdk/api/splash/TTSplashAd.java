package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

/**
 * Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. The splash
 * placeholder is dismissed when its display time runs out, unless it is skipped or destroyed.
 */
public class TTSplashAd extends TTBaseAd {
    private static final long DISPLAY_TIME = 5000;
    private TTSplashAdListener mListener;
    private final Runnable mDismiss = () -> mListener.onAdDismiss();

    public TTSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.mListener = listener;
    }

    public void loadAd(AdSlot adSlot, PangleNetworkRequestInfo requestInfo, TTSplashAdLoadCallback callback, int timeOut) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        container.addView(placeholder(container.getContext(), Color.rgb(21, 101, 192), () -> mListener.onAdClicked(), "Skip", () -> {
            mHandler.removeCallbacks(mDismiss);
            mListener.onAdSkip();
        }));
        mListener.onAdShow();
        mHandler.postDelayed(mDismiss, DISPLAY_TIME);
    }

    public void destroy() {
        mHandler.removeCallbacks(mDismiss);
    }
}
