/*
 * Loads a single full-screen video ad for a mediation slot from the ad network's SDK and shows it
 * on demand. load reads the network slot id from the service config and builds a one-ad request
 * with deep links enabled. It passes that request to the SDK together with a listener constructed
 * around this adapter. The loaded ad and the ready flag are public fields, written directly or
 * through the static setters. showAd acts only once fullScreenVideoAd is non-null, and isReady
 * reports whatever ready holds, which starts false.
 */
package cn.syrerex.net.shuxue.gromore.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import unnamed.FullVideoLoadListener;

public class CustomerFullVideoAdapter extends GMCustomFullVideoAdapter {
    //自定义具体的请求/展示类
    public static final String TAG = CustomerFullVideoAdapter.class.getSimpleName();
    /**
     * Null until something assigns it; while null, showAd only logs and shows nothing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    public static String getTag() {
        return TAG;
    }


    @Override
    public boolean isReady() {
        // Returns the stored flag without looking at fullScreenVideoAd, so the two can disagree if
        // only one of them is set.
        return ready;
    }


    public boolean ready = false;


    @Override
    public void load(Context context, GMAdSlotFullVideo gmAdSlotFullVideo, GMCustomServiceConfig gmCustomServiceConfig) {
        // The thread name helps trace which thread the mediation layer calls load from.
        Log.i(TAG," Thread = " + Thread.currentThread().getName() + "   加载到自定义的banner了 serviceConfig = " + gmCustomServiceConfig);

        TTAdNative mTTAdNative;
        //加载代码占位id
        String codeId = gmCustomServiceConfig.getADNNetworkSlotId();
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();

        //请求全屏视频广告，结果交给回调处理
        mTTAdNative.loadFullScreenVideoAd(adSlot,new FullVideoLoadListener(this));

    }

    @Override
    public void showAd(Activity activity) {
        Log.i(TAG,"自定义的showAd");
        if (fullScreenVideoAd != null){
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(CustomerFullVideoAdapter customerFullVideoAdapter) {
        return customerFullVideoAdapter.fullScreenVideoAd;
    }

    /**
     * Returns the value it stored, so a caller can assign the ad and use it in one expression.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(CustomerFullVideoAdapter customerFullVideoAdapter, TTFullScreenVideoAd fullScreenVideoAd) {
        customerFullVideoAdapter.fullScreenVideoAd = fullScreenVideoAd;
        return fullScreenVideoAd;
    }

    /**
     * Stores the flag on the given adapter and returns it, in the same shape as the ad setter.
     */
    public static boolean setReady(CustomerFullVideoAdapter customerFullVideoAdapter, boolean ready) {
        customerFullVideoAdapter.ready = ready;
        return ready;
    }
}
