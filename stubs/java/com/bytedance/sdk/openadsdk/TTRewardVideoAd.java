package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Pangle SDK's TTRewardVideoAd: showing only logs, no video plays (not the real SDK). */
public class TTRewardVideoAd {
    public void showRewardVideoAd(Activity activity) {
        Log.i("TTRewardVideoAd", "show in " + activity.getClass().getSimpleName());
    }
}
