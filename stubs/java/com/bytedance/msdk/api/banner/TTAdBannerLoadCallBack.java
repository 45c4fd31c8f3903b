package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.api.AdError;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public interface TTAdBannerLoadCallBack {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
