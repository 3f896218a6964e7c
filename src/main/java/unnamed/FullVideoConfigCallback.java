package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * The ad config has arrived: loads the full-screen video.
 */
public class FullVideoConfigCallback implements GMSettingConfigCallback {
    public BaseActivity a;

    public FullVideoConfigCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void configLoad() {
        BaseActivity.invokeLoadFullVideo(a);
    }
}
