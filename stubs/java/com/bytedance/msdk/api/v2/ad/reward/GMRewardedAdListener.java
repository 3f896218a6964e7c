package com.bytedance.msdk.api.v2.ad.reward;

/** Stand-in for the GroMore SDK's GMRewardedAdListener: what happens while a reward ad shows (not the real SDK). */
public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onRewardVerify();

    void onRewardedAdClosed();

    void onRewardedAdShowFail(String message);
}
