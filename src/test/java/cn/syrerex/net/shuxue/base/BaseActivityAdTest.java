/*
 * Robolectric tests of BaseActivity's ad flow. Each test resets the ad SDK class's static
 * callbacks list and configLoaded flag, then drives the Screen from BaseActivityTest or a
 * NianjiGridActivity. It runs the main looper so posted work finishes, then checks banner
 * visibility, chosen slot ids and the statuses given to onShareStatus. Options are switched
 * through the "app_config" preferences and AppConfig timestamps.
 */
package cn.syrerex.net.shuxue.base;

import static cn.syrerex.net.shuxue.base.BaseActivityTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import cn.syrerex.net.shuxue.main.activity.MainActivity;
import cn.syrerex.net.shuxue.nianji.NianjiGridActivity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityAdTest {
    /** The SDK stand-in's config state is static: set it, so no test depends on another. */
    static void sdk(boolean loaded) throws Exception {
        // Empties the static callbacks list and then sets configLoaded, using reflection to reach
        // the declared fields whatever their access.
        Field f = GMMediationAdSdk.class.getDeclaredField("callbacks");
        f.setAccessible(true);
        ((List<?>) f.get(null)).clear();
        f = GMMediationAdSdk.class.getDeclaredField("configLoaded");
        f.setAccessible(true);
        f.set(null, loaded);
    }

    /**
     * Every test starts with the config marked loaded; tests of the waiting path call sdk(false)
     * themselves.
     */
    @Before
    public void loaded() throws Exception {
        sdk(true);
    }

    static void idle() {
        // Runs every task queued on the main looper, so work posted to the UI thread has finished
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void set(String... keys) {
        // Sets each key to true in the "app_config" preferences, which is how tests switch on
        // alternate_ads, restricted_channel or ad_disabled.
        for (String k : keys) RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().putBoolean(k, true).apply();
    }

    static void banner(Screen s, long ago) {
        // Backdates the last banner time by ago milliseconds so the interval check sees that much
        // elapsed time; for example, 10000 means 10 seconds.
        AppConfig.getInstance().setLastBannerTime(System.currentTimeMillis() - ago);
        s.showBannerAd(s.banner);
        idle();
    }

    static NianjiGridActivity grid() {
        return Robolectric.buildActivity(NianjiGridActivity.class).setup().get();
    }

    @Test
    public void bannerShowsOnScreenAndClosesOnTap() {
        FrameLayout f = grid().bannerContainer2;
        idle();
        assertEquals(View.VISIBLE, f.getVisibility());
        // The container's context is the activity that owns it, read back as a BaseActivity to
        // check which banner slot it picked.
        assertEquals("947425095", ((BaseActivity) f.getContext()).bannerSlotId);
        f.getChildAt(0).performClick();
        assertEquals(View.GONE, f.getVisibility());
        assertEquals(0, f.getChildCount());
    }

    @Test
    public void adsWaitUntilInitServicesStartsSdk() throws Exception {
        // While the config is not loaded, no banner shows and no status arrives. Once a
        // MainActivity has been set up, the banner shows, two statuses of 1 arrive and the
        // progress dialog is gone.
        sdk(false);
        NianjiGridActivity a = grid();
        Screen s = screen();
        s.showProgressDialog();
        s.runOnUiTask();
        BaseActivity.invokeInterstitialLoadOnUi(s);
        idle();
        assertEquals(View.GONE, a.bannerContainer2.getVisibility());
        assertEquals(asList(), s.status);
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        idle();
        assertEquals(View.VISIBLE, a.bannerContainer2.getVisibility());
        assertEquals(asList(1, 1), s.status);
        assertNull(s.progressDialog);
    }

    @Test
    public void alternateRestrictedChannelPlaysFullVideo() throws Exception {
        // With alternate_ads and restricted_channel set, two runOnUiTask calls each play a
        // full-screen video, each with a different slot id. They report 1 twice and never create a
        // reward ad.
        sdk(false);
        set("alternate_ads", "restricted_channel");
        Screen s = screen();
        s.runOnUiTask();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        idle();
        assertEquals("947438781", s.fullVideoSlotId);
        s.runOnUiTask();
        idle();
        assertEquals("947463762", s.fullVideoSlotId);
        assertEquals(asList(1, 1), s.status);
        assertNull(s.rewardAd);
    }

    @Test
    public void dailyRewardDialogPlaysRewardAndTellsCallback() {
        Screen s = screen();
        int[] told = {0};
        // Clicking button 0 of the latest dialog starts a reward ad. After a second runOnUiTask
        // the slot id has changed, two statuses of 1 are recorded, and the callback has run
        // exactly once.
        s.showDailyRewardDialog(() -> told[0]++);
        click(ShadowDialog.getLatestDialog(), 0);
        idle();
        assertEquals("947425109", s.rewardSlotId);
        s.runOnUiTask();
        idle();
        assertEquals("947425169", s.rewardSlotId);
        assertEquals(asList(1, 1), s.status);
        assertEquals(1, told[0]);
    }

    @Test
    public void bannerIntervalAndSlotChoice() {
        Screen s = screen();
        // A banner 10 s ago keeps the new one hidden, and 40 s ago allows a show. At 200 s there
        // is still a single child with the same slot, so a repeated show doesn't stack banners.
        banner(s, 10000);
        assertEquals(View.GONE, s.banner.getVisibility());
        banner(s, 40000);
        assertEquals("947425168", s.bannerSlotId);
        banner(s, 200000);
        assertEquals(1, s.banner.getChildCount());
        assertEquals("947425168", s.bannerSlotId);
        s.banner.getChildAt(0).performClick();
        set("alternate_ads", "restricted_channel");
        banner(s, 40000);
        assertEquals("947425095", s.bannerSlotId);
        s.banner.getChildAt(0).performClick();
        set("ad_disabled");
        banner(s, 200000);
        assertEquals(View.GONE, s.banner.getVisibility());
    }

    @Test
    public void interstitialLimitAndSlot() {
        Screen s = screen();
        s.prepareInterstitialSlot();
        idle();
        assertEquals("947425127", s.interstitialSlotId);
        // The second call comes straight after the first, so it reports STATUS_LIMIT_REACHED.
        // Backdating the last interstitial by 40 s lets the third call load, with a different
        // slot.
        s.prepareInterstitialSlot();
        AppConfig.getInstance().setLastInterstitialTime(System.currentTimeMillis() - 40000);
        s.prepareInterstitialSlot();
        idle();
        assertEquals("947425172", s.interstitialSlotId);
        assertEquals(asList(1, BaseActivity.STATUS_LIMIT_REACHED, 1), s.status);
    }

    @Test
    public void noNetworkReportsAndLoadsNothing() {
        Screen s = screen();
        shadowOf(s.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        s.showProgressDialog();
        s.runOnUiTask();
        banner(s, 200000);
        assertEquals(asList(BaseActivity.STATUS_NO_NETWORK), s.status);
        assertEquals("网络不太好哦～～", ShadowToast.getTextOfLatestToast());
        assertNull(s.progressDialog);
        assertNull(s.rewardAd);
        assertEquals(View.GONE, s.banner.getVisibility());
    }
}
