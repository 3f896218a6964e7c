package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore SDK's GMAdSlotGDTOption: an empty option set (not the real SDK). */
public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
