package com.bytedance.msdk.api.reward;

import java.util.Map;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public class RewardItem {
    private final float mAmount;
    private final String mRewardName;
    private final Map<String, Object> mCustomData;

    public RewardItem(float amount, String rewardName, Map<String, Object> customData) {
        this.mAmount = amount;
        this.mRewardName = rewardName;
        this.mCustomData = customData;
    }

    public float getAmount() {
        return mAmount;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public Map<String, Object> getCustomData() {
        return mCustomData;
    }
}
