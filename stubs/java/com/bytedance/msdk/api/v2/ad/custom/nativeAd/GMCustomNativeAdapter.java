package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

/**
 * Stand-in for the GroMore SDK's GMCustomNativeAdapter (not the real SDK): base of a custom native
 * network; nativeAd picks self-rendered (true) or template ads, and load results are only logged.
 */
public abstract class GMCustomNativeAdapter {
    public boolean nativeAd = true;

    public abstract void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig);

    public boolean isNativeAd() {
        return nativeAd;
    }

    public void callLoadSuccess() {
        Log.i("GMCustomAdapter", getClass().getSimpleName() + " load success");
    }

    public void callLoadFail(int code, String message) {
        Log.i("GMCustomAdapter", getClass().getSimpleName() + " load fail " + code + " " + message);
    }
}
