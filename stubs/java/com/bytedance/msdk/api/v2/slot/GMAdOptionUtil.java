package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore SDK's GMAdOptionUtil: builders of the per-network slot options (not the real SDK). */
public class GMAdOptionUtil {
    public static GMAdSlotGDTOption.Builder getGMAdSlotGDTOption() {
        return new GMAdSlotGDTOption.Builder();
    }

    public static GMAdSlotBaiduOption.Builder getGMAdSlotBaiduOption() {
        return new GMAdSlotBaiduOption.Builder();
    }
}
