package com.bytedance.msdk.api.v2.ad.fullvideo;

/** Stand-in for the GroMore SDK's GMFullVideoAdListener: what happens while a full-screen video shows (not the real SDK). */
public interface GMFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClosed();

    void onFullVideoAdShowFail(String message);
}
