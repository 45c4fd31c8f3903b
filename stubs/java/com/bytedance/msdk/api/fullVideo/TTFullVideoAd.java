package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

/**
 * Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. Closing the
 * placeholder completes the video.
 */
public class TTFullVideoAd extends TTBaseAd {
    public TTFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadFullAd(AdSlot adSlot, TTFullVideoAdLoadCallback callback) {
        load(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        showFullScreen(activity, Color.rgb(106, 27, 154), listener::onFullVideoAdShow, listener::onFullVideoAdClick, () -> {
            listener.onVideoComplete();
            listener.onFullVideoAdClosed();
        });
    }
}
