package com.zw.fuse.utils;

import android.content.Context;

/**
 * Finds the app's resources by name, so the channel needs no R class of its own.
 */
public class ZWResUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The id of the resource of that name and type in the app's package, 0 where there is none.
     */
    public static int getResId(String name, String type) {
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }
}
