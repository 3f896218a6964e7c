/*
 * Finishes the privacy screen without touching the stored agreement, so it keeps whatever value it
 * had before.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.main.activity.PrivacyProtocolActivity;

/**
 * 不同意: leaves the app.
 */
public class DisagreeClickListener implements View.OnClickListener {
    public PrivacyProtocolActivity a;

    public DisagreeClickListener(PrivacyProtocolActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.finish();
    }
}
