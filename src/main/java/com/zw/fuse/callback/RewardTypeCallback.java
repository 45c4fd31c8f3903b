package com.zw.fuse.callback;

/**
 * The reward ad's events, implemented by the app. Each carries the type that the app passed to
 * rewardAd.
 */
public interface RewardTypeCallback {
    void onRewardedAdShow(int type);

    void onRewardClick(int type);

    void onRewardedAdClosed(int type);

    void onVideoComplete(int type);

    void onVideoError(int type);

    void onRewardVerify(int type, float amount, String rewardName);

    void onSkippedVideo(int type);
}
