/*
 * Adapts a mediation ad SDK to the BaseChannel contract, covering splash, banner, full-screen
 * video (used as the interstitial) and rewarded video. Full-screen and rewarded videos are
 * preloaded once the SDK's config is available, either at onCreate or later from the config
 * callback. Each show request plays only an ad that is already loaded and ready, and otherwise
 * starts a fresh load. The per-format SDK listeners forward events to the callback objects the
 * caller last passed in, send click or view reports through uploadAdClick, and reload a video
 * after it closes. Splash and banner are loaded on demand into views held in fields.
 */
package com.zw.fuse.channel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.zw.fuse.base.BaseChannel;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.RewardTypeCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.ZWResUtil;
import com.zw.fuse.utils.ZWServerHelper;

import java.util.HashMap;
import java.util.Map;

public class ThirdChannel extends BaseChannel {
    private boolean mHasLoaded;

    private RewardCallback mRewardCallback;
    private RewardTypeCallback mRewardTypeCallback;
    private InterstitialCallback mInterstitialCallback;
    /**
     * Stays -1 until the typed rewardAd overload stores the caller's value; it is echoed back on
     * every RewardTypeCallback event so the caller can tell which reward request the events belong
     * to.
     */
    private int rewardtype=-1;
    private View splashView;
    private FrameLayout mSplashContainer;
    private BannerCallback mBannerCallback;
    private FrameLayout frameLayout;
    private SplashCallback mSplashCallback;
    private TTSplashAd mTTSplashAd;
    private TTRewardAd mttRewardAd;
    private TTBannerViewAd mTTBannerViewAd;
    /**
     * Set on load or cache success and cleared on load failure; interstitialAd also checks that
     * the ad object is non-null and isReady before showing.
     */
    private boolean loadFullVideoSuccess;
    /**
     * Same role as loadFullVideoSuccess, for the rewarded ad that loadRewardAd keeps replacing.
     */
    private boolean loadRewardVideoSuccess;
    private TTFullVideoAd mTTFullVideoAd;

    @Override
    public void init(Context context, String appId, String appKey, String appSecret) {
        super.init(context, appId, appKey, appSecret);
        Debug.d("ThirdChannel init");
        // Static fields on TTAdManagerHolder supply the app id, ad unit ids and orientation that
        // every loader below reads, so this must run before any ad is requested.
        TTAdManagerHolder.init(context);
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        Debug.d("ThirdChannel onCreate");
        // Starts preloading full-screen and rewarded video as soon as the activity exists, so that
        // a later show call can play without waiting.
        loadAdWithCallback();
    }

    private int getScreenOrientation(Context context) {
        int orientation;
        // Maps a holder value of 1 to 1 and every other value to 2, so only these two orientation
        // codes ever reach an AdSlot.
        if (Integer.valueOf(TTAdManagerHolder.mOrientation)== 1) {
            orientation = 1;
        } else {
            orientation = 2;
        }
        return orientation;
    }

    /**
     * config 已存在时直接加载广告，否则注册 config 回调后再加载
     */
    private void loadAdWithCallback() {
        // Loading before the config is present would request ads the SDK cannot yet route, so the
        // load is deferred to the config callback.
        if(TTMediationAdSdk.configLoadSuccess()){
            Debug.d("load ad 当前config配置存在，直接加载广告");
            loadAd();
        }else {
            Debug.d("load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Held in a field so that onDestroy can unregister this same instance.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Debug.d("load ad 在config 回调中加载广告");
            loadAd();
        }
    };


    /**
     * Splash and banner are not preloaded; they load only when splashAd or bannerAd is called.
     */
    private void loadAd() {
        loadFullAd();
        loadRewardAd();
    }

    /**
     * 奖励接口
     */
    @Override
    public void rewardAd(Activity mActivity, RewardTypeCallback mRewardTypeCallback, int rewardtype) {
        this.mActivity = mActivity;
        // The activity and reward type are stored even when the callback is null, but nothing is
        // loaded or shown in that case.
        this.rewardtype=rewardtype;
        if(mRewardTypeCallback==null){
            return;
        }
        this.mRewardTypeCallback = mRewardTypeCallback;

        Debug.d("ThirdChannel RewardTypeCallback rewardAd");
        // 加载成功后显示广告
        if (loadRewardVideoSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(mActivity, mTTRewardedAdListener);
            Debug.d("adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());
        } else {
            Debug.d( "loadSuccess="+loadRewardVideoSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd != null && mttRewardAd.isReady()));
            Debug.d("请先加载广告");
            // The new load does not show by itself when it finishes; the caller must call rewardAd
            // again once loading succeeds.
            loadRewardAd();
        }
    }

    @Override
    public void rewardAd(Activity mActivity, RewardCallback mRewardCallback) {
        this.mActivity = mActivity;
        if(mRewardCallback==null){
            return;
        }
        this.mRewardCallback = mRewardCallback;

        Debug.d("ThirdChannel rewardAd");
        // 加载成功后显示广告
        if (loadRewardVideoSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(mActivity, mTTRewardedAdListener);
            Debug.d("adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());
        } else {
            Debug.d( "loadSuccess="+loadRewardVideoSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd != null && mttRewardAd.isReady()));
            Debug.d("请先加载广告");
            loadRewardAd();
        }
    }

    @Override
    public void bannerAd(Activity mActivity, BannerCallback mBannerCallback , FrameLayout frameLayout) {
        this.mActivity = mActivity;
        if(mBannerCallback==null){
            return;
        }
        this.mBannerCallback = mBannerCallback;

        this.frameLayout=frameLayout;
        // Unlike the video formats, a banner is always loaded fresh and is attached to frameLayout
        // only when its load succeeds.
        loadBannerAd();
    }
    @Override
    public void interstitialAd(Activity mActivity, InterstitialCallback mInterstitialCallback) {
        this.mActivity = mActivity;
        if(mInterstitialCallback==null){
            return;
        }
        this.mInterstitialCallback = mInterstitialCallback;

        // The flag alone is not enough, because loadFullAd replaces mTTFullVideoAd; isReady
        // confirms that the current instance can play.
        if (loadFullVideoSuccess && mTTFullVideoAd != null && mTTFullVideoAd.isReady()) {
            mTTFullVideoAd.showFullAd(mActivity, mTTFullVideoAdListener);
            Debug.d("adNetworkPlatformId: " + mTTFullVideoAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTFullVideoAd.getAdNetworkRitId() + "   preEcpm: " + mTTFullVideoAd.getPreEcpm());
        } else {
            Debug.d("请先加载广告");
            loadFullAd();
        }
    }




    @Override
    public void splashAd(Activity mActivity, SplashCallback mSplashCallback){
        this.mActivity = mActivity;
        // The callback is stored before the null check, so a null argument also clears the
        // previous splash callback.
        this.mSplashCallback = mSplashCallback;
        if(mSplashCallback==null){
            return;
        }
        // The layout is looked up by resource name at runtime through ZWResUtil rather than
        // through a generated R constant.
        splashView = mActivity.getLayoutInflater().inflate(ZWResUtil.getResId("zw_activity_splash_third","layout"),null);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Adding the view to the activity content and bringing it to the front makes the splash
        // cover whatever the activity already shows, until closeSplash removes it.
        mActivity.addContentView(splashView, layoutParams);
        splashView.bringToFront();

        mSplashContainer = splashView.findViewById(ZWResUtil.getResId("zw_splashContainer","id"));

        loadSplashAd(mActivity);

    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Stops a config load that arrives after teardown from starting preloads.
        TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        if(mTTSplashAd!=null)
        mTTSplashAd.destroy();
    }


/**
 * Passed to the splash load; if it passes without a result, onAdLoadTimeout closes the overlay.
 */
private static final int AD_TIME_OUT = 3000;

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(Activity activity) {
        // Without a splash unit id, nothing loads, the overlay comes off and no splash callback fires.
        if(TTAdManagerHolder.mAdSplash==null){closeSplash();return;}
        // A new splash object replaces the field on each call, and the field is what onDestroy and
        // the click report read.
        mTTSplashAd = new TTSplashAd(activity, TTAdManagerHolder.mAdSplash);
        mTTSplashAd.setTTAdSplashListener(mSplashAdListener);
        //声明广告图的尺寸，单位像素
        AdSlot adSlot = new AdSlot.Builder()
                .setImageAdSize(1080, 1920)
                .build();
        //针对Pangle的请求信息
        PangleNetworkRequestInfo pangleRequestInfo = new PangleNetworkRequestInfo(TTAdManagerHolder.mAppId,TTAdManagerHolder.mAdSplashCode);
        // The request info names a single network and the splash code for it, next to the ad
        // unit's own setup.
        mTTSplashAd.loadAd(adSlot,pangleRequestInfo, new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // The overlay is removed first so that the user is not left behind a blank splash
                // view when no ad arrives.
                closeSplash();
                mHasLoaded = true;
                Debug.d("load splash ad error : " + adError.code + ", " + adError.message);
                mSplashCallback.onSplashAdLoadFail(adError.code,adError.message);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd != null) {
                    // Shows inside the container found in the inflated layout. The overlay then
                    // stays until the listener reports skip or dismiss.
                    mTTSplashAd.showAd(mSplashContainer);
                        Debug.d("adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() + "   preEcpm: " + mTTSplashAd.getPreEcpm());
                }

                Debug.d("load splash ad success ");
            }

            @Override
            public void onAdLoadTimeout() {
                // Handled like a load failure, but reported through its own callback method so the
                // caller can tell the two apart.
                closeSplash();
                mHasLoaded = true;
                Debug.d("开屏广告加载超时.......");
                mSplashCallback.onAdLoadTimeout();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Events of a shown splash. Skip and dismiss both end the splash by removing the overlay
     * before telling the caller.
     */
    TTSplashAdListener mSplashAdListener = new TTSplashAdListener() {
        @Override
        public void onAdClicked() {
            mSplashCallback.onAdClicked();
            Debug.d("onAdClicked");
            if(mTTSplashAd != null){
                // Reports the click with the serving network's platform id and unit id, tagged
                // with the splash ad type.
                uploadAdClick("https://api.adserver.example/single/v1/clickAd",String.valueOf(mTTSplashAd.getAdNetworkPlatformId()),mTTSplashAd.getAdNetworkRitId(),ZWServerHelper.SPLASH);
                Debug.d("adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() + "   preEcpm: " + mTTSplashAd.getPreEcpm());
            }

        }

        @Override
        public void onAdShow() {
            mSplashCallback.onAdShow();
            Debug.d("onAdShow");
        }

        @Override
        public void onAdSkip() {
            closeSplash();
            mSplashCallback.onAdSkip();
            Debug.d("onAdSkip");
        }

        @Override
        public void onAdDismiss() {
            closeSplash();
            mSplashCallback.onAdDismiss();
            Debug.d(  "onAdDismiss");
        }
    };

    /**
     * Each step is null-checked, so this can run more than once or before an ad appears; the
     * parent check avoids removing a view that is already detached.
     */
    private void closeSplash() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        if(splashView!=null){
            ViewGroup parent = (ViewGroup) splashView.getParent();
            if(parent!=null){
                parent.removeView(splashView);
            }
        }

    }


    /**
     * 加载横幅广告
     */
    private void loadBannerAd() {
        // The old banner is destroyed before the next one takes its place. onDestroy destroys the
        // latest instance.
        if(mTTBannerViewAd !=null){
            mTTBannerViewAd.destroy();
        }

        // The banner unit id comes from the holder. The refresh interval and close-button setting
        // are fixed here.
        mTTBannerViewAd = new TTBannerViewAd(mActivity,TTAdManagerHolder.mAdBanner);
        mTTBannerViewAd.setRefreshTime(30);
        mTTBannerViewAd.setAllowShowCloseBtn(true);
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);

        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(320, 150)
                .build();
        // Only the latest banner object is kept. It is destroyed at the next load or in onDestroy.
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Debug.d("load banner ad error : " + adError.code + ", " + adError.message);
                // The container is cleared on failure too, so a stale banner from an earlier load
                // is not left on screen.
                frameLayout.removeAllViews();
                if (mTTBannerViewAd != null) {
                    Debug.d("banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
                mBannerCallback.onAdFailedToLoad(adError.code,adError.message);
            }

            @Override
            public void onAdLoaded() {
                // Clearing first keeps exactly one banner view in frameLayout when loads repeat on
                // the same container.
                frameLayout.removeAllViews();
                if (mTTBannerViewAd != null) {
                    View  bannerView = mTTBannerViewAd.getBannerView();
                    if (bannerView != null) {
                        frameLayout.addView(bannerView);
                    }
                    Debug.d("adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() + "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
                }
                Debug.d("banner load success ");
            }
        });
    }

    //横幅广告事件回调
    TTAdBannerListener ttAdBannerListener =new TTAdBannerListener() {
        // Forwards banner view events to the current BannerCallback.
        @Override
        public void onAdOpened() {
            Debug.d("onAdOpened");
            mBannerCallback.onAdOpened();
        }

        @Override
        public void onAdLeftApplication() {
            mBannerCallback.onAdLeftApplication();
            Debug.d("onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            mBannerCallback.onAdClosed();
            Debug.d("onAdClosed");
        }

        @Override
        public void onAdClicked() {
            mBannerCallback.onAdClicked();
            Debug.d("onAdClicked");
            if(mTTBannerViewAd != null){
                // Same click report as the splash, tagged with the banner ad type.
                uploadAdClick("https://api.adserver.example/single/v1/clickAd",String.valueOf(mTTBannerViewAd.getAdNetworkPlatformId()),mTTBannerViewAd.getAdNetworkRitId(),ZWServerHelper.BANNER);
                Debug.d("adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() + "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
            }
        }

        @Override
        public void onAdShow() {
            mBannerCallback.onAdShow();
            Debug.d("onAdShow");
        }
    };






    /**
     * 加载全屏视频广告
     */
    private void loadFullAd() {
        //设置广告参数
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        // A new instance replaces the previous one on each call, whether from onCreate, a failed
        // show attempt or the close handler.
        mTTFullVideoAd = new TTFullVideoAd(mActivity, TTAdManagerHolder.mAdFullVideo);
        // The orientation comes from getScreenOrientation, so it is always 1 or 2.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)//设置广告播放相关参数
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //额外参数
                .setOrientation(getScreenOrientation(mActivity))//设置期望视频播放的方向
                .build();
        //加载广告
        mTTFullVideoAd.loadFullAd(adSlot, new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                Debug.d( adError.message);
                // A failed load always clears the flag, and the caller is told only if an
                // interstitial callback has been registered.
                loadFullVideoSuccess = false;
                if( mInterstitialCallback==null){
                    return;
                }
                mInterstitialCallback.onFullVideoLoadFail(adError.code,adError.message);
            }

            @Override
            public void onFullVideoAdLoad() {
                Debug.d("onFullVideoAdLoad");
                // Either the load event or the cache event marks the ad as showable;
                // interstitialAd still checks isReady before it plays.
                loadFullVideoSuccess = true;
            }

            @Override
            public void onFullVideoCached() {
                Debug.d(  "onFullVideoCached");
                loadFullVideoSuccess = true;
            }
        });
    }


    /**
     * Events of a playing full-screen video, passed to the InterstitialCallback stored by
     * interstitialAd.
     */
    private TTFullVideoAdListener mTTFullVideoAdListener = new TTFullVideoAdListener() {
        @Override
        public void onFullVideoAdShow() {
            Debug.d( "全屏show");
            // Passes the serving network's platform and unit ids so that the caller can attribute
            // the impression.
            mInterstitialCallback.onFullVideoAdShow(  mTTFullVideoAd.getAdNetworkPlatformId(),mTTFullVideoAd.getAdNetworkRitId());
        }


        @Override
        public void onFullVideoAdClick() {
            Debug.d("全屏click");
            mInterstitialCallback.onFullVideoAdClick();
            if (mTTFullVideoAd != null) {
                uploadAdClick("https://api.adserver.example/single/v1/clickAd",String.valueOf(mTTFullVideoAd.getAdNetworkPlatformId()),mTTFullVideoAd.getAdNetworkRitId(),ZWServerHelper.INTERSTITIAL);
                Debug.d("adNetworkPlatformId: " + mTTFullVideoAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTFullVideoAd.getAdNetworkRitId() + "   preEcpm: " + mTTFullVideoAd.getPreEcpm());
            }else {
               Debug.d("请先加载广告");
                // When no ad object exists, a click starts a load instead of a report.
                loadFullAd();
            }
        }

        @Override
        public void onFullVideoAdClosed() {
            Debug.d( "全屏close");
            mInterstitialCallback.onFullVideoAdClosed();
            // Loads the next ad at once, so the following interstitialAd call can usually show
            // without waiting.
            loadFullAd();
        }

        @Override
        public void onVideoComplete() {
            Debug.d( "全屏播放完成");
            mInterstitialCallback.onVideoComplete();
        }

        @Override
        public void onVideoError() {
            Debug.d(  "全屏播放出错");
            mInterstitialCallback.onVideoError();
        }

        @Override
        public void onSkippedVideo() {
            Debug.d( "全屏跳过");
            mInterstitialCallback.onSkippedVideo();
        }
    };


    private void loadRewardAd() {
        // Replaces the rewarded ad on each call. The show listener and the verify report read this
        // field, so they always see the latest instance.
        mttRewardAd = new TTRewardAd(mActivity,TTAdManagerHolder.mAdReward);

        // Playback is muted and the AdMob app volume is set to 0.
        TTVideoOption ttVideoOption = new  TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();

        // Per-network pass-through data, keyed by network name, that the SDK forwards with the
        // reward request.
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        // The reward name, an amount of 3 and the user id are fixed here. They come back in
        // RewardItem in onRewardVerify.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)//视频播放相关参数
                //激励视频的奖励描述
                .setRewardName("金币")
                //激励视频的奖励数量
                .setRewardAmount(3)
                //用户id
                .setUserID("user123")
                .setAdStyleType(1)
                //激励视频透传参数
                .setCustomData(customData)
                //设置期望视频播放的方向
                .setOrientation(getScreenOrientation(mActivity));

        mttRewardAd.loadRewardAd(builder.build(), new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(final AdError adError) {
                // When no RewardCallback is registered, the method returns before the flag is
                // cleared or the failure is logged.
                if( mRewardCallback==null){
                    return;
                }

                mRewardCallback.onRewardVideoLoadFail(adError.code,adError.message);

                loadRewardVideoSuccess = false;
                Debug.d("load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Debug.d("reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());

                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                // As with the full-screen ad, load and cache both set the flag, and rewardAd still
                // checks isReady.
                loadRewardVideoSuccess = true;
                Debug.d("load RewardVideo ad success !" + mttRewardAd.isReady());
            }

            @Override
            public void onRewardVideoCached() {
                Debug.d("onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                loadRewardVideoSuccess = true;
                Debug.d("激励视频素材缓存成功！");
            }
        });
    }

    /**
     * Events of a playing rewarded video, sent to RewardCallback and RewardTypeCallback when each
     * is non-null.
     */
    private TTRewardedAdListener mTTRewardedAdListener =new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Debug.d("onRewardedAdShow");
            if( mRewardCallback!=null) {
                mRewardCallback.onRewardedAdShow();
            }
            if( mRewardTypeCallback!=null) {
                mRewardTypeCallback.onRewardedAdShow(rewardtype);
            }

            if(mttRewardAd != null){
                // On show, a view report goes to a separate report path with an empty ad-type
                // argument.
                uploadAdClick("https://api.adserver.example/single/v1/readtry",String.valueOf(mttRewardAd.getAdNetworkPlatformId()),mttRewardAd.getAdNetworkRitId(),"");
                Debug.d("adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());
            }

        }

        @Override
        public void onRewardClick() {
            Debug.d( "onRewardClick");
            if( mRewardCallback!=null) {
                mRewardCallback.onRewardClick();
            }
            if( mRewardTypeCallback!=null) {
                mRewardTypeCallback.onRewardClick(rewardtype);
            }
        }

        @Override
        public void onRewardedAdClosed() {
            Debug.d( "onRewardedAdClosed");
            if( mRewardCallback!=null) {
                mRewardCallback.onRewardedAdClosed();
            }
            if( mRewardTypeCallback!=null) {
                mRewardTypeCallback.onRewardedAdClosed(rewardtype);
            }


            // Preloads the next rewarded ad right after this one closes, as is done for the
            // full-screen video.
            loadRewardAd();

        }

        @Override
        public void onVideoComplete() {
            Debug.d( "onVideoComplete");
            if( mRewardCallback!=null) {
                mRewardCallback.onVideoComplete();
            }
            if( mRewardTypeCallback!=null) {
                mRewardTypeCallback.onVideoComplete(rewardtype);
            }
        }

        @Override
        public void onVideoError() {
            Debug.d( "onVideoError");
            if( mRewardCallback!=null) {
                mRewardCallback.onVideoError();
            }
            if( mRewardTypeCallback!=null) {
                mRewardTypeCallback.onVideoError(rewardtype);
            }
        }

        @Override
        public void onRewardVerify(RewardItem item) {
            // Reads the network tag in the item's custom data; for the "gdt" network the
            // transaction id is only logged.
            Map customData = item.getCustomData();
            if (customData != null && customData.get("adnName") != null) {
                String adnName=(String) customData.get("adnName");
                switch (adnName) {
                    case "gdt":
                        Debug.d("rewardItem gdt: " + customData.get("transId"));
                        break;
                }
            }

            Debug.d( "onRewardVerify");
            if( mRewardCallback!=null) {
                // Forwards the amount and name that come back in RewardItem to the caller.
                mRewardCallback.onRewardVerify(item.getAmount(), item.getRewardName());
            }
            if( mRewardTypeCallback!=null) {
                mRewardTypeCallback.onRewardVerify(rewardtype,item.getAmount(), item.getRewardName());
            }
            if(mttRewardAd != null){
                // A completed reward is reported to its own path, separate from the show report.
                uploadAdClick("https://api.adserver.example/single/v1/read",String.valueOf(mttRewardAd.getAdNetworkPlatformId()),mttRewardAd.getAdNetworkRitId(),"");
                Debug.d("adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());
            }

        }

        @Override
        public void onSkippedVideo() {
            // Skips are forwarded without a log line or a report.
            if( mRewardCallback!=null) {
                mRewardCallback.onSkippedVideo();
            }
            if( mRewardTypeCallback!=null) {
                mRewardTypeCallback.onSkippedVideo(rewardtype);
            }
        }
    };

}
