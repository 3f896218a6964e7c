package com.bytedance.msdk.api.v2.ad.interstitialFull;

/** Stand-in for the GroMore SDK's GMInterstitialFullAdListener: what happens while an interstitial shows (not the real SDK). */
public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();

    void onInterstitialFullClosed();

    void onInterstitialFullShowFail(String message);
}
