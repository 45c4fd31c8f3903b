package com.zw.fuse.callback;

/**
 * The reward ad's events, implemented by the app.
 */
public interface RewardCallback {
    void onRewardVideoLoadFail(int code, String message);

    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(float amount, String rewardName);

    void onSkippedVideo();
}
