package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Stand-in for the GroMore SDK's GMRewardAd (not the real SDK): loadAd reports on the next main
 * looper turn (the caller attaches its listener after loadAd), failing for an empty slot id;
 * showRewardAd plays nothing and calls show, reward and close.
 */
public class GMRewardAd {
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean loaded;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onRewardVideoLoadFail("empty slot id");
            } else {
                loaded = true;
                callback.onRewardVideoCached();
            }
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (!loaded) {
            listener.onRewardedAdShowFail("ad not loaded");
            return;
        }
        loaded = false;
        listener.onRewardedAdShow();
        listener.onRewardVerify();
        listener.onRewardedAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
