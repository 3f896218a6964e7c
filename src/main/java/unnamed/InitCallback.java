package unnamed;

import android.app.ProgressDialog;

import cn.syrerex.net.shuxue.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Start-up progress: shows the percent, then closes the loading dialog and starts the daily
 * market-score prompt.
 */
public class InitCallback {
    public MainActivity a;

    public InitCallback(MainActivity a) {
        this.a = a;
    }

    public void onProgress(int percent) {
        a.showProgress(true, percent);
    }

    public void onFinish() {
        ProgressDialog dialog = MainActivity.getProgressDialog(a);
        if (dialog != null) {
            dialog.dismiss();
        }
        MainActivity.setProgressDialog(a, null);
        EventBus.getDefault().post(new MarketScoreEvent());
    }
}
