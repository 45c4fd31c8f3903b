package com.zw.fuse.channel;

import android.content.Context;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.zw.fuse.utils.ZWResUtil;

/**
 * Holds the ad settings, read from the app's string resources, and starts the ad SDK with them.
 */
public class TTAdManagerHolder {
    public static String mAppId;
    public static String mAdSplash;
    public static String mAdSplashCode;
    public static String mAdBanner;
    public static String mAdFullVideo;
    public static String mAdReward;
    public static String mOrientation;

    public static void init(Context context) {
        mAppId = getSetting(context, "zw_app_id");
        mAdSplash = getSetting(context, "zw_ad_splash");
        mAdSplashCode = getSetting(context, "zw_ad_splash_code");
        mAdBanner = getSetting(context, "zw_ad_banner");
        mAdFullVideo = getSetting(context, "zw_ad_full_video");
        mAdReward = getSetting(context, "zw_ad_reward");
        mOrientation = getSetting(context, "zw_orientation");
        TTMediationAdSdk.initialize(context, new TTAdConfig.Builder()
                .appId(mAppId)
                .build());
    }

    /**
     * The string resource of that name, null where there is none.
     */
    private static String getSetting(Context context, String name) {
        int id = ZWResUtil.getResId(name, "string");
        return id == 0 ? null : context.getString(id);
    }
}
