/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.zw.fuse.utils;

import android.util.Log;

/**
 * The channel's log.
 */
public class Debug {
    private static final String TAG = "ZWFuse";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
