/*
 * Passes load outcomes to CustomerRewardAdapter: an error goes straight to callLoadFail, and a
 * loaded ad is stored and flagged ready before callLoadSuccess.
 */
package unnamed;

import cn.syrerex.net.shuxue.gromore.adapter.CustomerRewardAdapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Stores the loaded reward video in the adapter and marks it ready, then tells GroMore.
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public CustomerRewardAdapter adapter;

    public RewardVideoLoadListener(CustomerRewardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.callLoadFail(code, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored and marked ready before callLoadSuccess, so whatever the success call
        // sets off finds the ad already in place.
        CustomerRewardAdapter.setRewardVideoAd(adapter, ad);
        CustomerRewardAdapter.setReady(adapter, true);
        adapter.callLoadSuccess();
    }
}
