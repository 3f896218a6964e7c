/*
 * Waits for GroMore's setting config and then starts the banner load on the given activity through
 * BaseActivity.invokeLoadBanner.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * The ad config has arrived: loads the banner.
 */
public class BannerConfigCallback implements GMSettingConfigCallback {
    public BaseActivity a;

    public BannerConfigCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void configLoad() {
        BaseActivity.invokeLoadBanner(a);
    }
}
