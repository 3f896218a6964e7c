/*
 * Handles the agree button on the privacy screen: the agreement is stored in AppConfig before the
 * guide is started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.syrerex.net.shuxue.guide.GuideActivity;
import cn.syrerex.net.shuxue.main.activity.PrivacyProtocolActivity;

/**
 * 同意: records the agreement and goes on to the guide.
 */
public class AgreeClickListener implements View.OnClickListener {
    public PrivacyProtocolActivity a;

    public AgreeClickListener(PrivacyProtocolActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConfig.getInstance().setPrivacyAgreed(true);
        a.startActivity(new Intent(a, GuideActivity.class));
        // Finishing the privacy screen takes it out of the back stack, so back from the guide
        // cannot return to it.
        a.finish();
    }
}
