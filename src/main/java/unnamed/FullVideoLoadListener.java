/*
 * Passes the TTAdNative full-screen video load result on to the GroMore custom adapter. An error's
 * code and message become a load failure. A loaded ad is stored in the adapter and flagged ready
 * before success is announced.
 */
package unnamed;

import cn.syrerex.net.shuxue.gromore.adapter.CustomerFullVideoAdapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Stores the loaded full-screen video in the adapter and marks it ready, then tells GroMore.
 */
public class FullVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public CustomerFullVideoAdapter adapter;

    public FullVideoLoadListener(CustomerFullVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.callLoadFail(code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Ad and ready flag are set before callLoadSuccess, so whatever reacts to the success
        // already finds a usable ad in the adapter.
        CustomerFullVideoAdapter.setFullScreenVideoAd(adapter, ad);
        CustomerFullVideoAdapter.setReady(adapter, true);
        adapter.callLoadSuccess();
    }
}
