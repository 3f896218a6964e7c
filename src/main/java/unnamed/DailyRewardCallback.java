/*
 * Confirm on the reward dialog starts the reward ad load through BaseActivity and then reports
 * success to the callback, if one was given; cancel does nothing.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

/**
 * 点击观看视频: loads the reward ad, then tells the callback.
 */
public class DailyRewardCallback implements DialogUtils.ConfirmCallback {
    public BaseActivity a;
    public DocOpenCallback callback;

    public DailyRewardCallback(BaseActivity a, DocOpenCallback callback) {
        this.a = a;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        BaseActivity.invokeLoadReward(a);
        // The callback may be null, in which case only the ad load happens.
        if (callback != null) {
            callback.onShareSuccess();
        }
    }

    @Override
    public void onCancel() {
    }
}
