package com.bytedance.msdk.api.v2.ad.banner;

/** Stand-in for the GroMore SDK's banner load callback (not the real SDK). */
public interface GMBannerAdLoadCallback {
    void onAdLoaded();

    void onAdFailedToLoad(String message);
}
