package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's TTNativeExpressAd: a template ad, no content (not the real SDK). */
public class TTNativeExpressAd {
}
