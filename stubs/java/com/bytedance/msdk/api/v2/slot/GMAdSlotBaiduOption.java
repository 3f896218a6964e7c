package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore SDK's GMAdSlotBaiduOption: an empty option set (not the real SDK). */
public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
