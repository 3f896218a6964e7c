package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Stand-in for the GroMore SDK's GMInterstitialFullAd (not the real SDK): loadAd reports on the
 * next main looper turn, failing for an empty slot id; showAd shows nothing and calls show and close.
 */
public class GMInterstitialFullAd {
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean loaded;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onInterstitialFullLoadFail("empty slot id");
            } else {
                loaded = true;
                callback.onInterstitialFullCached();
            }
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            listener.onInterstitialFullShowFail("ad not loaded");
            return;
        }
        loaded = false;
        listener.onInterstitialFullShow();
        listener.onInterstitialFullClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
