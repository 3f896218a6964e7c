package com.bytedance.msdk.api.v2.ad.banner;

/** Stand-in for the GroMore SDK's GMBannerAdListener: told when the banner is closed (not the real SDK). */
public interface GMBannerAdListener {
    void onAdClosed();
}
