package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

import java.util.Collections;

/**
 * Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. Closing the
 * placeholder completes the video and verifies the slot's reward.
 */
public class TTRewardAd extends TTBaseAd {
    private AdSlot mAdSlot;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        this.mAdSlot = adSlot;
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        showFullScreen(activity, Color.rgb(230, 81, 0), listener::onRewardedAdShow, listener::onRewardClick, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(mAdSlot.getRewardAmount(), mAdSlot.getRewardName(),
                    Collections.<String, Object>singletonMap("adnName", NETWORK_NAME)));
            listener.onRewardedAdClosed();
        });
    }
}
