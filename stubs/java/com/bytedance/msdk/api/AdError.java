package com.bytedance.msdk.api;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
