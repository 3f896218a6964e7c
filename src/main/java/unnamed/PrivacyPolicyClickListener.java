/*
 * Opens the privacy policy page in WebviewActivity, using the held PrivacyProtocolActivity both to
 * build the intent and to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.syrerex.net.shuxue.main.activity.PrivacyProtocolActivity;
import cn.syrerex.net.shuxue.main.activity.WebviewActivity;

/**
 * 《隐私政策》: shows the page from assets.
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {
    public PrivacyProtocolActivity a;

    public PrivacyPolicyClickListener(PrivacyProtocolActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(a, WebviewActivity.class);
        intent.putExtra("url", "file:///android_asset/privacy_policy.html");
        a.startActivity(intent);
    }
}
