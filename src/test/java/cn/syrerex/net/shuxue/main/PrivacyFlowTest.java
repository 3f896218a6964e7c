/*
 * Tests the first-run chain from PrivacyProtocolActivity through GuideActivity to MainActivity,
 * plus the WebviewActivity that shows the agreement pages. Agreeing stores a flag in AppConfig,
 * and a later launch of the privacy screen reads it and skips straight to the guide. Declining
 * stores nothing and starts nothing.
 */
package cn.syrerex.net.shuxue.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.guide.GuideActivity;
import cn.syrerex.net.shuxue.main.activity.MainActivity;
import cn.syrerex.net.shuxue.main.activity.PrivacyProtocolActivity;
import cn.syrerex.net.shuxue.main.activity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PrivacyFlowTest {

    /**
     * Fails with a null pointer if nothing was started; otherwise it checks the target class by
     * name.
     */
    static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static PrivacyProtocolActivity launch() {
        return Robolectric.buildActivity(PrivacyProtocolActivity.class).setup().get();
    }

    static void assertPage(Activity a, int id, String asset) throws Exception {
        a.findViewById(id).performClick();
        String url = next(a, WebviewActivity.class).getStringExtra("url");
        assertEquals("file:///android_asset/" + asset, url);
        a.getAssets().open(asset).close();
    }

    @Test
    public void consentLinksAgreeAndGuideLeadToMain() throws Exception {
        PrivacyProtocolActivity p = launch();
        assertPage(p, R.id.tv_yonghu, "user_agreement.html");
        assertPage(p, R.id.tv_yinsi, "privacy_policy.html");
        // Back is ignored on the consent screen, so the user cannot leave it without making a
        // choice.
        p.onBackPressed();
        assertFalse(p.isFinishing());

        p.findViewById(R.id.tv_agree).performClick();
        assertTrue(AppConfig.getInstance().isPrivacyAgreed());
        assertTrue(p.isFinishing());
        Intent guide = next(p, GuideActivity.class);

        GuideActivity g = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        g.findViewById(R.id.btn_start).performClick();
        next(g, MainActivity.class);
        assertTrue(g.isFinishing());

        // With agreement stored, the privacy screen finishes during setup and forwards to the
        // guide.
        PrivacyProtocolActivity again = launch();
        assertTrue(again.isFinishing());
        next(again, GuideActivity.class);
    }

    @Test
    public void disagreeLeavesWithoutAgreement() {
        PrivacyProtocolActivity p = launch();
        p.findViewById(R.id.tv_disagree).performClick();
        assertTrue(p.isFinishing());
        // Declining closes the screen without opening the guide or anything else.
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(AppConfig.getInstance().isPrivacyAgreed());
    }

    @Test
    public void webPageShowsProgressUntilFinished() {
        String url = "file:///android_asset/privacy_policy.html";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("url", url);
        WebviewActivity w = Robolectric.buildActivity(WebviewActivity.class, in).setup().get();
        WebView web = w.findViewById(R.id.wv_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The shadow WebView loads nothing, so the test calls the client's onPageFinished itself.
        // The progress dialog must stay up until then.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(progress.isShowing());
    }
}
