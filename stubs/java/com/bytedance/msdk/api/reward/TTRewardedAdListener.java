package com.bytedance.msdk.api.reward;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public interface TTRewardedAdListener {
    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();
}
