/* Stand-in for the novel SDK's ChannelViewInitializer (not the real SDK). */
package com.bytedance.novel.proguard;

/** Prepares the channel views once. */
public class ChannelViewInitializer {
    private static boolean initialized;

    public static void init() {
        if (!initialized) {
            initialized = true;
            NovelLogger.info("NovelSdk.Channel", "channel views initialized");
        }
    }
}
