/*
 * Passes the outcome of a feed ad request to the custom GroMore native adapter: an error hands its
 * code and message to callLoadFail, and a load calls callLoadSuccess.
 */
package unnamed;

import cn.syrerex.net.shuxue.gromore.adapter.CustomerNativeAdapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * Tells GroMore whether the feed ads loaded.
 */
public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public CustomerNativeAdapter adapter;

    public FeedAdLoadListener(CustomerNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.callLoadFail(code, message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        adapter.callLoadSuccess();
    }
}
