package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. What every
 * ad shares: loads answered on the main looper, the ad that is served, and the placeholder views.
 */
public abstract class TTBaseAd {
    /** The stand-in serves every ad itself, as this network. */
    public static final int NETWORK_PLATFORM_ID = 100;
    public static final String NETWORK_NAME = "standin";
    public static final int ERROR_CODE_NO_AD_UNIT = 40001;
    private static final String PRE_ECPM = "0.00";

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Context mContext;
    private final String mAdUnitId;
    private final List<String> mAdLoadInfoList = new ArrayList<>();
    private boolean mReady;

    protected TTBaseAd(Context context, String adUnitId) {
        this.mContext = context;
        this.mAdUnitId = adUnitId;
    }

    /**
     * Answers on the main looper: a null or empty unit id fails, any other unit id loads.
     */
    protected void load(Runnable onLoad, Consumer<AdError> onFail) {
        mHandler.post(() -> {
            if (mAdUnitId == null || mAdUnitId.isEmpty()) {
                mAdLoadInfoList.add("unit '" + mAdUnitId + "': no ad unit id");
                onFail.accept(new AdError(ERROR_CODE_NO_AD_UNIT, "no ad unit id"));
            } else {
                mAdLoadInfoList.add("unit " + mAdUnitId + ": loaded from " + NETWORK_NAME);
                mReady = true;
                onLoad.run();
            }
        });
    }

    /**
     * True from the load until the ad is shown.
     */
    public boolean isReady() {
        return mReady;
    }

    public List<String> getAdLoadInfoList() {
        return mAdLoadInfoList;
    }

    public int getAdNetworkPlatformId() {
        return NETWORK_PLATFORM_ID;
    }

    public String getAdNetworkRitId() {
        return mAdUnitId;
    }

    public String getPreEcpm() {
        return PRE_ECPM;
    }

    /**
     * A solid colour with the word AD, whose tap is the click, and a button with the control's word
     * beside it where control is not null.
     */
    protected View placeholder(Context context, int color, Runnable onClick, String control, Runnable onControl) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(color);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(24);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> onClick.run());
        layout.addView(ad, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (control != null) {
            Button button = new Button(context);
            button.setText(control);
            button.setOnClickListener(v -> onControl.run());
            layout.addView(button);
        }
        return layout;
    }

    /**
     * Puts a placeholder over the activity. A tap on it is the click; back or its Close button
     * closes it.
     */
    protected void showFullScreen(Activity activity, int color, Runnable onShow, Runnable onClick, Runnable onClose) {
        mReady = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, color, onClick, "Close", dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
    }
}
