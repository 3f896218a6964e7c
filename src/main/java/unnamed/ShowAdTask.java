package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

/**
 * Loads (and so shows) the reward ad.
 */
public class ShowAdTask implements Runnable {
    public BaseActivity a;

    public ShowAdTask(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        BaseActivity.invokeLoadReward(a);
    }
}
