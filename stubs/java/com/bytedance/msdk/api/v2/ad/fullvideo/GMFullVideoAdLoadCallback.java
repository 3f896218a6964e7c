package com.bytedance.msdk.api.v2.ad.fullvideo;

/** Stand-in for the GroMore SDK's full-screen video load callback (not the real SDK). */
public interface GMFullVideoAdLoadCallback {
    void onFullVideoCached();

    void onFullVideoLoadFail(String message);
}
