/*
 * Turns the GroMore interstitial's close and show-failure events into share statuses on the held
 * BaseActivity. The show event is ignored, so a status arrives only after the interstitial closes
 * or fails to appear.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

/**
 * Reports STATUS_OK when the interstitial closes, STATUS_ERROR when it can't show.
 */
public class InterstitialAdListener implements GMInterstitialFullAdListener {
    public BaseActivity a;

    public InterstitialAdListener(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onInterstitialFullShow() {
    }

    @Override
    public void onInterstitialFullClosed() {
        a.onShareStatus(BaseActivity.STATUS_OK);
    }

    @Override
    public void onInterstitialFullShowFail(String message) {
        a.onShareStatus(BaseActivity.STATUS_ERROR);
    }
}
