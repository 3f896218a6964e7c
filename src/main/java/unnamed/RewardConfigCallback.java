package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * The ad config has arrived: loads the reward ad (orientation 1).
 */
public class RewardConfigCallback implements GMSettingConfigCallback {
    public BaseActivity a;

    public RewardConfigCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void configLoad() {
        BaseActivity.loadRewardAdFor(a, BaseActivity.getRewardSlotId(a), 1);
    }
}
