/*
 * Turns the GroMore full-screen video's close and show-failure events into share statuses on the
 * held BaseActivity. The show event is ignored, so a status arrives only after the ad closes or
 * fails to appear.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;

/**
 * Reports STATUS_OK when the full-screen video closes, STATUS_ERROR when it can't show.
 */
public class FullVideoAdListener implements GMFullVideoAdListener {
    public BaseActivity a;

    public FullVideoAdListener(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onFullVideoAdShow() {
    }

    @Override
    public void onFullVideoAdClosed() {
        a.onShareStatus(BaseActivity.STATUS_OK);
    }

    @Override
    public void onFullVideoAdShowFail(String message) {
        a.onShareStatus(BaseActivity.STATUS_ERROR);
    }
}
