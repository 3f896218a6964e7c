/*
 * Forwards the TTAdNative template-ad load outcome to the held CustomerNativeAdapter. onError
 * passes the code and message on to callLoadFail, and onNativeExpressAdLoad calls callLoadSuccess,
 * so GroMore learns the result of each load request.
 */
package unnamed;

import cn.syrerex.net.shuxue.gromore.adapter.CustomerNativeAdapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Tells GroMore whether the template ads loaded.
 */
public class NativeExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public CustomerNativeAdapter adapter;

    public NativeExpressAdLoadListener(CustomerNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.callLoadFail(code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        adapter.callLoadSuccess();
    }
}
