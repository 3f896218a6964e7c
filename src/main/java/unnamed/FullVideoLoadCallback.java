/*
 * Load callback for the GroMore full-screen video. Once the ad is cached, it fetches the ad object
 * from the activity, attaches the activity's ad listener and shows it. On failure it logs the
 * message and reports STATUS_FAIL.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/**
 * Shows the full-screen video once it is cached, or reports STATUS_FAIL.
 */
public class FullVideoLoadCallback implements GMFullVideoAdLoadCallback {
    public BaseActivity a;

    public FullVideoLoadCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onFullVideoCached() {
        GMFullVideoAd ad = BaseActivity.getFullVideoAd(a);
        // The listener is attached before showFullAd so that the close and show-failure events of
        // this showing reach onShareStatus.
        ad.setFullVideoAdListener(BaseActivity.getFullVideoAdListener(a));
        ad.showFullAd(a);
    }

    @Override
    public void onFullVideoLoadFail(String message) {
        LogUtil.info(BaseActivity.TAG, "full video load fail: " + message);
        a.onShareStatus(BaseActivity.STATUS_FAIL);
    }
}
