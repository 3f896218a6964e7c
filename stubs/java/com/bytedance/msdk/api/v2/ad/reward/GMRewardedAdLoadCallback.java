package com.bytedance.msdk.api.v2.ad.reward;

/** Stand-in for the GroMore SDK's reward load callback (not the real SDK). */
public interface GMRewardedAdLoadCallback {
    void onRewardVideoCached();

    void onRewardVideoLoadFail(String message);
}
