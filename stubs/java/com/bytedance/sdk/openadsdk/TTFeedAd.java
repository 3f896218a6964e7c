package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's TTFeedAd: a self-rendered feed ad, no content (not the real SDK). */
public class TTFeedAd {
}
