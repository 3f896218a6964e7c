package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Stand-in for the GroMore SDK's GMBannerAd (not the real SDK): loadAd reports on the next main
 * looper turn, failing for an empty slot id; the banner is a plain grey View of the slot's size,
 * and tapping it stands for its close button.
 */
public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad("empty slot id");
                return;
            }
            bannerView = new View(activity);
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
            bannerView.setBackgroundColor(Color.LTGRAY);
            bannerView.setOnClickListener(v -> listener.onAdClosed());
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView = null;
    }
}
