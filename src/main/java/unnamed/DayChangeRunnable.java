package unnamed;

import cn.syrerex.net.shuxue.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * A new day began while the app was open: records the launch time and prompts the market score.
 */
public class DayChangeRunnable implements Runnable {
    public MainActivity a;

    public DayChangeRunnable(MainActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        AppConfig.getInstance().saveLaunchTime(System.currentTimeMillis());
        EventBus.getDefault().post(new MarketScoreEvent());
    }
}
