/*
 * Loads a single rewarded video ad for a mediation slot from the ad network's SDK and shows it on
 * demand. load takes the network slot id from the service config and builds a one-ad request with
 * deep links enabled. It hands that request to the SDK with a listener constructed around this
 * adapter. rewardVideoAd and ready are public fields, written directly or through the static
 * setters. showAd does nothing while rewardVideoAd is null, and isReady returns ready, which
 * starts false.
 */
package cn.syrerex.net.shuxue.gromore.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import unnamed.RewardVideoLoadListener;

public class CustomerRewardAdapter extends GMCustomRewardAdapter {

    //自定义具体的请求/展示类
    public static final String TAG = CustomerRewardAdapter.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * isReady reports this flag as stored, without checking rewardVideoAd.
     */
    public boolean ready = false;
    @Override
    public boolean isReady() {
        return ready;
    }


    @Override
    public void load(Context context, GMAdSlotRewardVideo gmAdSlotRewardVideo, GMCustomServiceConfig gmCustomServiceConfig) {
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

        //请求激励视频广告，结果交给回调处理
        mTTAdNative.loadRewardVideoAd(adSlot,new RewardVideoLoadListener(this));


    }

    @Override
    public void showAd(Activity activity) {
        Log.i(TAG,"自定义的showAd");
        // Guards against a show request that arrives before an ad has been stored.
        if (rewardVideoAd != null){
            //在获取到广告后展示
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    /**
     * Writes the flag onto the given adapter and returns it, so the call can be used as an
     * expression.
     */
    public static boolean setReady(CustomerRewardAdapter customerRewardAdapter, boolean ready) {
        customerRewardAdapter.ready = ready;
        return ready;
    }

    public static TTRewardVideoAd getRewardVideoAd(CustomerRewardAdapter customerRewardAdapter) {
        return customerRewardAdapter.rewardVideoAd;
    }

    /**
     * Stores the ad on the given adapter and returns the same reference.
     */
    public static TTRewardVideoAd setRewardVideoAd(CustomerRewardAdapter customerRewardAdapter, TTRewardVideoAd rewardVideoAd) {
        customerRewardAdapter.rewardVideoAd = rewardVideoAd;
        return rewardVideoAd;
    }

    /**
     * Null until assigned; showAd reads it to decide whether there is anything to show.
     */
    public TTRewardVideoAd rewardVideoAd;
}
