package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore SDK's GMAdSlotNative: the native slot handed to custom adapters (not the real SDK). */
public class GMAdSlotNative {
}
