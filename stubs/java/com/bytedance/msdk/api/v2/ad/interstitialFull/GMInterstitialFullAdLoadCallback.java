package com.bytedance.msdk.api.v2.ad.interstitialFull;

/** Stand-in for the GroMore SDK's interstitial load callback (not the real SDK). */
public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullCached();

    void onInterstitialFullLoadFail(String message);
}
