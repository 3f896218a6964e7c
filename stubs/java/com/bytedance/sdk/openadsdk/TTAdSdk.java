package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's TTAdSdk: hands out the ad manager (not the real SDK). */
public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return manager;
    }
}
