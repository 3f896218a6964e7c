package com.bytedance.msdk.api.v2.ad.custom.fullvideo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Stand-in for the GroMore SDK's GMCustomFullVideoAdapter (not the real SDK): base of a custom
 * full-screen video network; there is no mediation layer, so load results are only logged.
 */
public abstract class GMCustomFullVideoAdapter {
    public abstract void load(Context context, GMAdSlotFullVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public abstract boolean isReady();

    public void callLoadSuccess() {
        Log.i("GMCustomAdapter", getClass().getSimpleName() + " load success");
    }

    public void callLoadFail(int code, String message) {
        Log.i("GMCustomAdapter", getClass().getSimpleName() + " load fail " + code + " " + message);
    }
}
