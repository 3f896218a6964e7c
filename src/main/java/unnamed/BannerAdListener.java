/*
 * Links the GroMore banner listener to the activity that built it; the close event is handled
 * through BaseActivity.invokeRemoveBanner.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;

/**
 * The banner was closed: removes it.
 */
public class BannerAdListener implements GMBannerAdListener {
    public BaseActivity a;

    public BannerAdListener(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onAdClosed() {
        BaseActivity.invokeRemoveBanner(a);
    }
}
