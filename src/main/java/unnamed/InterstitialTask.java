package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

/**
 * Picks the interstitial slot and loads it.
 */
public class InterstitialTask implements Runnable {
    public BaseActivity a;

    public InterstitialTask(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.prepareInterstitialSlot();
    }
}
