package com.zw.fuse.channel;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * The video options of the full-screen ad.
 */
public class VideoOptionUtil {
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();
    }
}
