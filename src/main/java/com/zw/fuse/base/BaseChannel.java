/*
 * Base of an ad channel: init stores the app's credentials and points resource lookups at the app,
 * onCreate and onDestroy keep and drop the current Activity, and subclasses serve the ad requests.
 * uploadAdClick posts an ad event to the ad server on a background thread.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.RewardTypeCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.ZWResUtil;
import com.zw.fuse.utils.ZWServerHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ad channel. The app creates it, calls init once, then onCreate and onDestroy with its
 * Activity, and asks for ads in between.
 */
public abstract class BaseChannel {
    protected Context mContext;
    /**
     * Null before the first onCreate and after onDestroy.
     */
    protected Activity mActivity;
    /**
     * Sent as the appId of every report; null until init, which the form body then carries as the
     * text null.
     */
    protected String mAppId;
    protected String mAppKey;
    protected String mAppSecret;

    public void init(Context context, String appId, String appKey, String appSecret) {
        this.mContext = context;
        this.mAppId = appId;
        this.mAppKey = appKey;
        this.mAppSecret = appSecret;
        // Resource lookups read the context stored here, so this must run before any of them.
        ZWResUtil.init(context);
    }

    public void onCreate(Activity activity) {
        this.mActivity = activity;
    }

    public void onDestroy(Activity activity) {
        this.mActivity = null;
    }

    public abstract void splashAd(Activity mActivity, SplashCallback mSplashCallback);

    public abstract void bannerAd(Activity mActivity, BannerCallback mBannerCallback, FrameLayout frameLayout);

    public abstract void interstitialAd(Activity mActivity, InterstitialCallback mInterstitialCallback);

    public abstract void rewardAd(Activity mActivity, RewardCallback mRewardCallback);

    public abstract void rewardAd(Activity mActivity, RewardTypeCallback mRewardTypeCallback, int rewardtype);

    /**
     * Posts one ad report to the ad server, off the main thread. The answer, or the failure, goes
     * to the log.
     */
    protected void uploadAdClick(final String url, String adNetworkPlatformId, String adNetworkRitId, String adType) {
        // Insertion order sets the form's field order: appId, adNetworkPlatformId, adNetworkRitId,
        // adType.
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("appId", mAppId);
        params.put("adNetworkPlatformId", adNetworkPlatformId);
        params.put("adNetworkRitId", adNetworkRitId);
        params.put("adType", adType);
        // One new thread per report, because Android does not allow the blocking HTTP call on its
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Debug.d("uploadAdClick " + url + " " + params + ": " + ZWServerHelper.post(url, params));
                } catch (Exception e) {
                    // Network errors and timeouts end here in the log and never reach the caller.
                    Debug.d("uploadAdClick " + url + " failed: " + e);
                }
            }
        }).start();
    }
}
