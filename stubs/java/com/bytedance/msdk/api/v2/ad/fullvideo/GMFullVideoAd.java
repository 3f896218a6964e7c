package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Stand-in for the GroMore SDK's GMFullVideoAd (not the real SDK): loadAd reports on the next main
 * looper turn, failing for an empty slot id; showFullAd plays nothing and calls show and close.
 */
public class GMFullVideoAd {
    private final String adUnitId;
    private GMFullVideoAdListener listener;
    private boolean loaded;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onFullVideoLoadFail("empty slot id");
            } else {
                loaded = true;
                callback.onFullVideoCached();
            }
        });
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        if (!loaded) {
            listener.onFullVideoAdShowFail("ad not loaded");
            return;
        }
        loaded = false;
        listener.onFullVideoAdShow();
        listener.onFullVideoAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
