package com.bytedance.msdk.api;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
