package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Pangle SDK's TTFullScreenVideoAd: showing only logs, no video plays (not the real SDK). */
public class TTFullScreenVideoAd {
    public void showFullScreenVideoAd(Activity activity) {
        Log.i("TTFullScreenVideoAd", "show in " + activity.getClass().getSimpleName());
    }
}
