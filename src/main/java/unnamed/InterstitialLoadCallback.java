/*
 * Load callback for the GroMore interstitial. Once the ad is cached, it fetches the ad from the
 * activity, attaches the activity's interstitialAdListener and shows it. A load failure is logged
 * and reported as STATUS_FAIL.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Shows the interstitial once it is cached, or reports STATUS_FAIL.
 */
public class InterstitialLoadCallback implements GMInterstitialFullAdLoadCallback {
    public BaseActivity a;

    public InterstitialLoadCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onInterstitialFullCached() {
        GMInterstitialFullAd ad = BaseActivity.getInterstitialAd(a);
        // Attached before showAd so that the close and show-failure events of this showing reach
        // onShareStatus.
        ad.setAdInterstitialFullListener(a.interstitialAdListener);
        ad.showAd(a);
    }

    @Override
    public void onInterstitialFullLoadFail(String message) {
        LogUtil.info(BaseActivity.TAG, "interstitial load fail: " + message);
        a.onShareStatus(BaseActivity.STATUS_FAIL);
    }
}
