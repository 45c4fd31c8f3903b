package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. The config
 * arrives on the main looper after the start call; each callback still registered then gets it
 * once.
 */
public class TTMediationAdSdk {
    private static final List<TTSettingConfigCallback> sConfigCallbacks = new ArrayList<>();
    private static boolean sConfigLoaded;

    public static void initialize(Context context, TTAdConfig config) {
        sConfigLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            sConfigLoaded = true;
            List<TTSettingConfigCallback> callbacks = new ArrayList<>(sConfigCallbacks);
            sConfigCallbacks.clear();
            for (TTSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        sConfigCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        sConfigCallbacks.remove(callback);
    }
}
