/*
 * Handles the result of a banner load for the activity that requested it; the success path uses
 * the activity's container and banner ad object, and the failure path goes through the removal
 * helper.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Puts the loaded banner into the container and shows it; on failure removes it and reports
 * STATUS_FAIL.
 */
public class BannerLoadCallback implements GMBannerAdLoadCallback {
    public BaseActivity a;

    public BannerLoadCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onAdLoaded() {
        FrameLayout container = BaseActivity.getBannerContainer(a);
        // The view comes from the activity's banner ad object, and the container is made visible
        // only once the view is inside it.
        container.addView(BaseActivity.getBannerAd(a).getBannerView());
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(String message) {
        LogUtil.info(BaseActivity.TAG, "banner load fail: " + message);
        BaseActivity.invokeRemoveBanner(a);
        // The failure is reported to the activity only after the banner has been removed.
        a.onShareStatus(BaseActivity.STATUS_FAIL);
    }
}
