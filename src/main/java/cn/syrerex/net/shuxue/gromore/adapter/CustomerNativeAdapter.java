/*
 * Requests one native ad for a mediation slot from the ad network's SDK, choosing between two ad
 * formats. load reads the network slot id from the service config and prepares a one-ad request
 * with deep links enabled. It then asks the SDK for a feed ad when isNativeAd() is true and for a
 * template (express) ad otherwise, each with a listener built around this adapter.
 */
package cn.syrerex.net.shuxue.gromore.adapter;

import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import unnamed.FeedAdLoadListener;
import unnamed.NativeExpressAdLoadListener;

public class CustomerNativeAdapter extends GMCustomNativeAdapter {
    public static final String TAG = CustomerNativeAdapter.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    @Override
    public void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig) {
        Log.i(TAG," Thread = " + Thread.currentThread().getName() + "   加载到自定义的banner了 serviceConfig = " + serviceConfig);
        TTAdNative mTTAdNative;
        //加载代码占位id
        String codeId = serviceConfig.getADNNetworkSlotId();
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建广告请求参数AdSlot
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1);
        // isNativeAd comes from the base class. The builder is built inside whichever branch runs,
        // so only one of the two loads is issued per call.
        if (isNativeAd()){
            mTTAdNative.loadFeedAd(builder.build(),new FeedAdLoadListener(this));
        }else {
            //请求模板广告，结果交给回调处理
            mTTAdNative.loadNativeExpressAd(builder.build(),new NativeExpressAdLoadListener(this));
        }
    }
}
