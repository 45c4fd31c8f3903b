package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

/**
 * Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. The banner
 * placeholder shows once it is on screen; a tap is the click, and the ad then opens.
 */
public class TTBannerViewAd extends TTBaseAd {
    private TTAdBannerListener mListener;
    private boolean mAllowShowCloseBtn;
    private View mBannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /** The stand-in keeps its one placeholder and does not refresh it. */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        this.mAllowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.mListener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        load(() -> {
            mBannerView = placeholder(mContext, Color.rgb(46, 125, 50), () -> {
                mListener.onAdClicked();
                mListener.onAdOpened();
            }, mAllowShowCloseBtn ? "Close" : null, () -> {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                mListener.onAdClosed();
            });
            mBannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    mListener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            callback.onAdLoaded();
        }, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return mBannerView;
    }

    public void destroy() {
        mBannerView = null;
    }
}
