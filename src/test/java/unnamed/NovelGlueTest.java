/*
 * Drives a fragment that shows a channel web page, plus reader glue classes, under Robolectric;
 * idle advances the main looper clock so timers fire at exact times. The tests pin these rules: a
 * load timeout that fires between 14900 and 15100 ms and shows the error view with loading hidden;
 * a retry that reloads only when a network is active; a page start that restarts the timeout; a
 * page finish that cancels it. They also check that hiding the fragment deselects the web view and
 * showing it selects it and opens a dialog. The reader tests cover frame counting, the card click
 * tag, config field order, the open mark and the types of chapter-change events.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.*;
import android.os.Looper;
import android.view.*;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.novel.channel.impl.NovelWebView;
import com.bytedance.novel.pangolin.novelenterence.view.EntranceCardView;
import com.bytedance.novel.proguard.*;
import com.bytedance.novel.reader.ReaderClient;
import com.bytedance.novel.reader.view.NovelReaderView;
import com.bytedance.novel.view.NovelReaderActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NovelGlueTest {
    /**
     * Robolectric builds activities from a class, so an empty FragmentActivity subclass serves as
     * the host.
     */
    public static class Host extends FragmentActivity {}

    FragmentActivity act = Robolectric.buildActivity(Host.class).setup().get();
    NovelSupportFragment frag = new NovelSupportFragment();

    void host() {
        // commitNow attaches the fragment synchronously; idle(0) then runs whatever the attach
        // posted to the main looper.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        idle(0);
    }

    void show(boolean shown) {
        androidx.fragment.app.FragmentTransaction t = act.getSupportFragmentManager().beginTransaction();
        (shown ? t.show(frag) : t.hide(frag)).commitNow();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * When the error view is visible, this also asserts that the loading view is gone.
     */
    boolean errorShown() { // also checks loading is hidden then
        if (frag.getErrorView().getVisibility() == View.VISIBLE) assertEquals(View.GONE, frag.getLoadingView().getVisibility());
        return frag.getErrorView().getVisibility() == View.VISIBLE;
    }

    static void page(NovelWebView web, boolean finish) {
        // Calls the registered WebViewClient directly to act as a page start and, if finish is
        // set, a page finish.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        if (finish) shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    static boolean adShown() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void channelPageTimesOutAndRetries() {
        host();
        NovelWebView web = frag.getWebView();
        assertSame(act, NovelChannelCallbacks.getInstance().getChannelActivity());
        assertEquals("https://novel-channel.example/offline-channel.html?waiting_hide_anim=1", shadowOf(web).getLastLoadedUrl());
        // No error at 14900 ms, but one appears 200 ms later, so the timeout lies between 14900
        // and 15100 ms.
        idle(14900);
        assertFalse(errorShown());
        idle(200);
        assertTrue(errorShown());
        // The retry control is the error view's second child.
        View retry = ((ViewGroup) frag.getErrorView()).getChildAt(1);
        ConnectivityManager cm = act.getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network, a retry must keep the error and not reload; once the network is
        // restored, one click reloads once and shows loading again.
        shadowOf(cm).setActiveNetworkInfo(null);
        retry.performClick();
        assertTrue(errorShown());
        assertEquals(0, shadowOf(web).getReloadInvocations());
        shadowOf(cm).setActiveNetworkInfo(net);
        retry.performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(errorShown());
        assertEquals(View.VISIBLE, frag.getLoadingView().getVisibility());
        // The retry starts a full new timeout, so the error comes back 15100 ms later.
        idle(15100);
        assertTrue(errorShown());
    }

    @Test
    public void pageStartRearmsTimeoutAndFinishCancelsIt() {
        host();
        NovelWebView web = frag.getWebView();
        // The page starts at 10000 ms and restarts the timer, so no error shows 14900 ms later, at
        // 24900 ms in all, although the first timer would have fired near 15000.
        idle(10000);
        page(web, false);
        idle(14900);
        assertFalse(errorShown());
        idle(200);
        assertTrue(errorShown());
        // A timeout also opens a dialog, which is dismissed so it does not count in the later
        // check.
        assertTrue(adShown());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        frag.onRetry();
        // After a retry, finishing the page hides loading and cancels the timer: 30000 ms pass
        // with no error and no dialog.
        page(web, true);
        assertEquals(View.GONE, frag.getLoadingView().getVisibility());
        idle(30000);
        assertFalse(errorShown() || adShown());
    }

    @Test
    public void hiddenPageDeselectsAndShownPageGetsInsertAd() {
        host();
        NovelWebView web = frag.getWebView();
        page(web, true);
        show(false);
        // Hiding the fragment deselects the web view without opening a dialog; showing it selects
        // the view and opens one.
        assertFalse(web.getSelectState() || adShown());
        show(true);
        assertTrue(web.getSelectState());
        assertTrue(adShown());
    }

    @Test
    public void readerPiecesThroughStandIn() {
        NovelReaderActivity reader = Robolectric.buildActivity(NovelReaderActivity.class).setup().get();
        Choreographer.getInstance().postFrameCallback(new ReaderFrameCallback(reader));
        idle(500);
        // Exactly one frame is counted after the single callback and 500 ms of idle.
        assertEquals(1, reader.getFrameCount());
        EntranceCardView card = new EntranceCardView(act);
        card.setOnClickListener(new FlowCardClickListener(card));
        card.performClick();
        assertEquals("flowcardv2", card.getClickTag());
        // The arguments map as follows: first to appId, second to appName, third to
        // appVersionName, the int to appVersionCode and the fifth to channel.
        bd c = new ReaderConfig("id", "name", "1.0", 7, "ch", true, false, "s", "p", "m", "e", "x", "i", "b", "v", "j", "16", 2);
        assertEquals("name|ch|1.0|7|id|", c.appName + "|" + c.channel + "|" + c.appVersionName + "|" + c.appVersionCode + "|" + c.appId + "|" + c.extra);
    }

    @Test
    public void readerOpenMarksStoredCountPlusOne() {
        ReaderClient client = new ReaderClient("book-open", Arrays.asList("c1"));
        NovelReaderView view = new NovelReaderView(act, client, "c1");
        act.setContentView(view);
        ReaderOpenCallback open = new ReaderOpenCallback(view);
        open.onOpen();
        // Runs any work that onOpen posted to the main looper before the mark is read.
        idle(0);
        NovelBusiness business = (NovelBusiness) NovelServiceManager.getService("BUSINESS");
        // With no current page set, the mark is 0; after the page is set and "c1" is counted
        // twice, the mark is that count plus one, 2 + 1 = 3.
        assertEquals(0, business.getOpenMark("book-open", "c1"));
        client.getPageController().setCurrentPage(new ReaderClient.Page("c1"));
        client.getOpenCounter().increase("c1");
        client.getOpenCounter().increase("c1");
        open.onOpen();
        idle(0);
        assertEquals(3, business.getOpenMark("book-open", "c1"));
    }

    @Test
    public void chapterChangeTypes() {
        NovelReaderView view = new NovelReaderView(act, new ReaderClient("b", Arrays.asList("c1", "c2", "c3")), "c2");
        ChapterGroupListener<Object> l = new ChapterGroupListener<>(view);
        // The event list is static and shared, so it is cleared so that only this test's events
        // are compared.
        NovelReaderView.u.events.clear();
        // The four calls log the previous-group, next-group and directory events in that order;
        // the source-4 call logs nothing yet leaves the view on "c1", and the null argument
        // changes neither the events nor the chapter.
        l.a(new ql(new ql.Args("c1")));
        l.a(new ql(new ql.Args("c3")));
        l.a(new ql(new ql.Args("c2").put("reader_lib_source", 2)));
        l.a(new ql(new ql.Args("c1").put("reader_lib_source", 4)));
        assertEquals("c1", NovelReaderView.b(view));
        l.a(new ql(null));
        assertEquals(Arrays.asList("click_pre_group", "click_next_group", "directory_inside"), NovelReaderView.u.events);
        assertEquals("c1", NovelReaderView.b(view));
    }
}
