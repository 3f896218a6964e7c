/*
 * GroMore settings callback: when the ad configuration is available, it asks BaseActivity, through
 * its static invokeLoadInterstitial helper, to load the interstitial for the held activity.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * The ad config has arrived: loads the interstitial.
 */
public class InterstitialConfigCallback implements GMSettingConfigCallback {
    public BaseActivity a;

    public InterstitialConfigCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void configLoad() {
        BaseActivity.invokeLoadInterstitial(a);
    }
}
