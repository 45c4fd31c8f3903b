package com.bytedance.msdk.api;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public class TTVideoOption {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
