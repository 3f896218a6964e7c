/*
 * Robolectric tests that drive MainActivity through its lifecycle and check the four-tab screen,
 * back-to-exit timing, the daily rating prompt and the controls on each tab's fragment. Each test
 * calls start(), which builds and resumes the activity and drains the paused main looper. The
 * helpers then pop started intents, read texts and find dialogs through Robolectric shadows. The
 * controller kept in c lets tests replay pause and resume, and tearDown destroys it after each
 * test. The AppConfig singleton is read and written directly to set up day changes, grades and
 * granted counts.
 */
package cn.syrerex.net.shuxue.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;
import cn.syrerex.net.shuxue.main.activity.MainActivity;
import cn.syrerex.net.shuxue.main.activity.WebviewActivity;
import cn.syrerex.net.shuxue.nianji.NianjiGridActivity;
import cn.syrerex.net.shuxue.officedoc.PdfActivity;
import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;
import cn.syrerex.net.shuxue.zuoti.ExamActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import unnamed.AppConfig;
import unnamed.GameAdEvent;
import unnamed.MarketScoreEvent;
import unnamed.TabChangeEvent;
import unnamed.TimeUtils;

/** Empty shadows replace Robolectric's legacy ShadowTabHost, so the real TabHost runs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.Host.class, MainActivityTest.Spec.class})
public class MainActivityTest {
    @Implements(TabHost.class) public static class Host extends ShadowViewGroup {}
    @Implements(TabHost.TabSpec.class) public static class Spec {}

    // Set by start(). tearDown uses it to destroy the activity, and tests call pause().resume() on
    // it to run the resume logic again.
    ActivityController<MainActivity> c;
    MainActivity a;

    @After
    public void tearDown() {
        // The null check covers a test that fails before start() assigns the controller.
        if (c != null) c.pause().stop().destroy();
    }

    // setup() runs create, start and resume and makes the window visible. idle() then runs work
    // posted during startup, so it has finished before any assertion.
    void start() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        idle();
    }

    // Runs only tasks already due on the paused main looper and does not advance the clock.
    // Delayed work needs idleFor, as in the back-key test.
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    Intent next(Class<?> cls) {
        return opens(shadowOf(a).getNextStartedActivity(), cls);
    }

    // A null class skips the component check. This is for implicit intents, such as the market
    // link and the share intent, which carry no component.
    static Intent opens(Intent i, Class<?> cls) {
        if (cls != null) assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // Checks that the tab host and the pager agree on index i, and that only tab i's label uses
    // the blueBackground colour. For i = 2, labels 0, 1 and 3 must differ from blue and label 2
    // must match it.
    void assertSelected(int i) {
        assertEquals(i, a.tabHost.getCurrentTab());
        assertEquals(i, a.viewPager.getCurrentItem());
        int blue = a.getResources().getColor(R.color.blueBackground);
        for (int t = 0; t < 4; t++) {
            assertEquals(t == i, blue == ((TextView) a.tabViews[t].findViewById(R.id.tab_text)).getCurrentTextColor());
        }
    }

    // Returns the latest dialog only if it is showing and its dialog_title contains "好评";
    // otherwise it returns null, so assertNull(prompt()) means no rating prompt is on screen. The
    // findViewById check stops dialogs without that title view, such as the loading
    // ProgressDialog, from throwing inside text().
    static Dialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.dialog_title) != null
            && text(d.getWindow().getDecorView(), R.id.dialog_title).contains("好评") ? d : null;
    }

    // Clicks every child of the dialog_buttons row whose text equals label. An unknown label
    // clicks nothing and raises no error.
    static void press(Dialog d, String label) {
        ViewGroup row = d.findViewById(R.id.dialog_buttons);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (label.equals(((TextView) row.getChildAt(i)).getText().toString())) row.getChildAt(i).performClick();
        }
    }

    // Builds the row view from the adapter and passes the position as both position and id. It
    // returns whatever activity the click started, without checking its class.
    Intent clickItem(ListView lv, int pos) {
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void startShowsTabsClosesLoadingAndPrompts() {
        start();
        String[] titles = {"首页", "专题", "学习", "我的"};
        assertEquals(4, a.tabHost.getTabWidget().getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(a.tabHost.getTabWidget().getChildTabViewAt(i), R.id.tab_text));
            assertSame(a.tabFragments[i], a.viewPager.getAdapter().instantiateItem(a.viewPager, i));
        }
        assertSelected(0);
        // Index 0 of the shown dialogs is the loading dialog from startup, and by now it must be
        // dismissed.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertFalse(loading.isShowing());
        assertNotNull(prompt());
    }

    @Test
    public void tabAndPageStayInStep() {
        start();
        a.tabViews[2].performClick();
        assertSelected(2);
        a.viewPager.setCurrentItem(3);
        assertSelected(3);
        // Posting TabChangeEvent(1) must move both the tab host and the pager to index 1. idle()
        // lets any main-thread delivery run first.
        EventBus.getDefault().post(new TabChangeEvent(1));
        idle();
        assertSelected(1);
    }

    @Test
    public void backOnceWarnsAndResetsAfterTwoSeconds() {
        start();
        // A down event and an up event together form one back press. The first press only shows
        // the toast and arms exitPending.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(a.getString(R.string.once_more_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(a.exitPending);
        assertFalse(a.isFinishing());
        // idleFor advances the clock. At 1900 ms the flag is still set, and the extra 100 ms,
        // reaching 2000 ms, clears it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(a.exitPending);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(a.exitPending);
        // Result code 3001 finishes the activity even though the exit window has closed.
        a.onActivityResult(1, 3001, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void scorePromptOnceADayAndGrantOnNextResume() {
        start();
        Dialog d = prompt();
        // A second request while the prompt is showing must not open another dialog.
        EventBus.getDefault().post(new MarketScoreEvent());
        assertSame(d, ShadowDialog.getLatestDialog());
        press(d, "去给好评");
        assertEquals("market://details?id=" + a.getPackageName(), next(null).getDataString());
        // Leaving for the store does not by itself mark the app as scored. The flag and the grant
        // of 5 arrive on the next resume.
        assertFalse(AppConfig.getInstance().isMarketScored());
        c.pause().resume();
        assertTrue(AppConfig.getInstance().isMarketScored());
        assertEquals(5, AppConfig.getInstance().getPrivilegeCount());
        // Setting the count to 1 and resuming again proves the grant is not repeated once the
        // scored flag is set.
        AppConfig.getInstance().setPrivilegeCount(1);
        c.pause().resume();
        assertEquals(1, AppConfig.getInstance().getPrivilegeCount());
    }

    @Test
    public void dayChangeOnResumePromptsAgain() {
        start();
        press(prompt(), "下次吧，继续努力");
        AppConfig cfg = AppConfig.getInstance();
        // With checkedToday already true, a resume must neither reset it nor show the prompt.
        cfg.checkedToday = true;
        c.pause().resume();
        idle();
        assertTrue(cfg.checkedToday);
        assertNull(prompt());

        cfg.setScoreTipShown(TimeUtils.getToday(), false);
        // A saved launch time 172,800,000 ms (two days) in the past, plus the cleared shown flag
        // for today, makes the next resume treat the day as new. It resets checkedToday, stores a
        // launch time within the last minute and prompts again.
        cfg.saveLaunchTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        c.pause().resume();
        idle();
        assertFalse(cfg.checkedToday);
        assertTrue(System.currentTimeMillis() - cfg.getSavedLaunchTime() < 60000);
        assertNotNull(prompt());
    }

    @Test
    public void gameAdEventLoadsRewardAd() {
        start();
        EventBus.getDefault().post(new GameAdEvent());
        idle();
        // After the event, BaseActivity holds a reward ad for this activity.
        assertNotNull(BaseActivity.getRewardAd(a));
    }

    @Test
    public void homeShowsGradePapersAndRefreshesOn2201() {
        start();
        View v = a.homeFragment.getView();
        assertEquals("一年级", text(v, R.id.tv_grade));
        v.findViewById(R.id.tv_grade).performClick();
        // The intent to the grade picker is kept so that the result can be delivered for that same
        // request.
        Intent pick = next(NianjiGridActivity.class);
        AppConfig.getInstance().setSelectedGrade("二年级");
        // 2201 is the result code NianjiGridActivity returns on each exit its own test checks.
        // Here it makes the home fragment reread the stored grade.
        shadowOf(a).receiveResult(pick, 2201, null);
        assertEquals("二年级", text(v, R.id.tv_grade));
        Intent exam = opens(clickItem(v.findViewById(R.id.lv_papers), 0), ExamActivity.class);
        // The first paper for the stored grade maps to table ernianji_01. Its title is the grade
        // label, a space, then the paper text.
        assertEquals("ernianji_01", exam.getStringExtra("tableName"));
        assertEquals("二年级 乘法口诀", exam.getStringExtra("title"));
    }

    @Test
    public void topicAndStudyOpenTheirDocuments() throws Exception {
        start();
        // By default ViewPager creates views only for the current page and its neighbours, so the
        // test moves to page 2 before reading the list fragments' views.
        a.viewPager.setCurrentItem(2);
        Intent pdf = opens(clickItem((ListView) a.topicFragment.getView(), 1), PdfActivity.class);
        // open() throws if the asset is missing, so each clicked entry must name an existing PDF
        // asset, including the entry passed to WpsDocActivity.
        a.getAssets().open(pdf.getStringExtra("fileName") + ".pdf").close();
        Intent doc = opens(clickItem((ListView) a.studyFragment.getView(), 0), WpsDocActivity.class);
        a.getAssets().open(doc.getStringExtra("fileName") + ".pdf").close();
    }

    @Test
    public void mineButtons() {
        start();
        a.viewPager.setCurrentItem(3);
        View v = a.mineFragment.getView();
        v.findViewById(R.id.btn_grade).performClick();
        next(NianjiGridActivity.class);
        v.findViewById(R.id.btn_qq).performClick();
        Intent qq = next(null);
        // btn_qq builds an intent bound to a fixed package with req_type 1. The test checks the
        // intent without resolving it.
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals(1, qq.getIntExtra("req_type", -1));
        v.findViewById(R.id.btn_wechat).performClick();
        // Here btn_wechat only shows this toast.
        assertEquals("手机上微信版本不支持分享", ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.btn_share).performClick();
        assertTrue(next(null).getStringExtra(Intent.EXTRA_TEXT).contains(AppConfig.getInstance().getShareUrl()));
        v.findViewById(R.id.btn_reward).performClick();
        assertEquals("每日励志", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_title));
        v.findViewById(R.id.btn_privacy).performClick();
        assertTrue(next(WebviewActivity.class).getStringExtra("url").endsWith("/privacy_policy.html"));
    }
}
