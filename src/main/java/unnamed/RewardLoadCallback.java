/*
 * Shows or rejects a loaded reward ad for one BaseActivity. A cached ad is shown under the
 * activity's ad-loading flag. A load failure closes the progress dialog and reports STATUS_FAIL
 * through onShareStatus.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Shows the reward ad once it is cached (one at a time), or reports STATUS_FAIL.
 */
public class RewardLoadCallback implements GMRewardedAdLoadCallback {
    public BaseActivity a;

    public RewardLoadCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onRewardVideoCached() {
        // Skips the show while the flag is up; the flag is only raised around the showRewardAd
        // call just below.
        if (BaseActivity.isAdLoading(a)) {
            return;
        }
        BaseActivity.setAdLoading(a, true);
        a.dismissProgress();
        BaseActivity.getRewardAd(a).showRewardAd(a);
        BaseActivity.setAdLoading(a, false);
    }

    @Override
    public void onRewardVideoLoadFail(String message) {
        LogUtil.info(BaseActivity.TAG, "reward ad load fail: " + message);
        a.dismissProgress();
        a.onShareStatus(BaseActivity.STATUS_FAIL);
    }
}
