package com.bytedance.msdk.api;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public interface TTSettingConfigCallback {
    void configLoad();
}
