package unnamed;

import android.content.Intent;
import android.net.Uri;

import cn.syrerex.net.shuxue.main.activity.MainActivity;

/**
 * "去给好评" opens the app's market page; the rating counts when MainActivity resumes.
 */
public class MarketScoreDialogListener implements DialogUtils.ConfirmCallback {
    public MainActivity a;

    public MarketScoreDialogListener(MainActivity a) {
        this.a = a;
    }

    @Override
    public void onConfirm() {
        // Set before leaving the app, so the flag is already true when MainActivity resumes.
        MainActivity.setMarketScorePending(a, true);
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
    }

    @Override
    public void onCancel() {
    }
}
