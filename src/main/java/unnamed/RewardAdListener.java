package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

/**
 * Reports STATUS_OK once per showing (on the reward, or on close without one), STATUS_ERROR when
 * the ad can't show.
 */
public class RewardAdListener implements GMRewardedAdListener {
    public BaseActivity a;
    public boolean reported;

    public RewardAdListener(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onRewardedAdShow() {
        reported = false;
    }

    @Override
    public void onRewardVerify() {
        reported = true;
        a.onShareStatus(BaseActivity.STATUS_OK);
    }

    @Override
    public void onRewardedAdClosed() {
        if (!reported) {
            a.onShareStatus(BaseActivity.STATUS_OK);
        }
        reported = false;
    }

    @Override
    public void onRewardedAdShowFail(String message) {
        a.onShareStatus(BaseActivity.STATUS_ERROR);
    }
}
