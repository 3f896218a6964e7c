/*
 * Tests the two document viewers. PdfActivity renders a named PDF asset. WpsDocActivity copies the
 * asset to storage, renders it and offers notes, a scratch pad, sharing and printing through an
 * external office app. Each screen is opened with a fileName extra. Printing hands the copied file
 * over through a FileProvider content URI, which is why FileProvider's static cache is cleared
 * before each test. Share and ad status codes and activity results sent to WpsDocActivity decide
 * whether it finishes, depending on the code and on finishOnBack.
 */
package cn.syrerex.net.shuxue.officedoc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.riji.activity.NoteActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdEvent;
import unnamed.AppConfig;
import unnamed.ScratchPad;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class DocumentScreensTest {
    private static final String DOC = "乘法口诀表";

    /**
     * FileProvider caches path strategies per authority in a static map. An entry built for an
     * earlier test's application would keep that application's root directories, so the map is
     * cleared by reflection.
     */
    @Before
    public void forgetFileProviderRootsOfEarlierTests() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs create through resume and returns the controller, for tests that need to pause and
     * resume.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup();
    }

    private static <T extends Activity> T open(Class<T> c, String file) {
        return build(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("fileName", file)).get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pdfScreenLoadsAssetShowsTitleAndCloses() {
        PdfActivity a = open(PdfActivity.class, "图形的周长");
        assertEquals("图形的周长", text(a, R.id.tv_title));
        assertTrue(a.pdfView.getPageCount() > 0);
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
        // A name already ending in .pdf gives the same title, so the suffix is stripped before
        // display.
        a = open(PdfActivity.class, "图形的周长.pdf");
        assertEquals("图形的周长", text(a, R.id.tv_title));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void docScreenLoadsNotesDraftShareAndBack() {
        WpsDocActivity a = open(WpsDocActivity.class, DOC);
        assertEquals(DOC, text(a, R.id.tv_title));
        // The asset is copied to rootPath plus the name plus .pdf before rendering, and progress
        // reaches 100 once loading is done.
        assertTrue(new File(StoragePaths.dirs.rootPath + DOC + ".pdf").isFile());
        assertEquals(100, WpsDocActivity.getTotalProgress(a));
        assertTrue(a.loaded);
        assertTrue(a.pdfView.getPageCount() > 0);
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
        assertSame(a.bannerContainer3, a.bannerContainer);

        a.findViewById(R.id.tv_beizhus).performClick();
        Intent note = shadowOf(a).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        // Destroying NoteActivity after typing must save the note, so reopening the note for the
        // same fileName shows the text.
        ActivityController<NoteActivity> c = build(NoteActivity.class, note);
        c.get().noteEdit.setText("先背口诀");
        c.pause().stop().destroy();
        a.findViewById(R.id.rl_doc_note).performClick();
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(note.getStringExtra("fileName"), again.getStringExtra("fileName"));
        assertEquals("先背口诀", build(NoteActivity.class, again).get().noteEdit.getText().toString());

        a.findViewById(R.id.ll_caogao).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScratchPad);

        // A long click on leftButton starts an ACTION_SEND share and sets shared.
        a.leftButton.performLongClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(a.shared);

        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
        a = open(WpsDocActivity.class, DOC);
        // Logs are cleared after the second open, so only this screen's back key can produce the
        // DocDuration entry.
        ShadowLog.clear();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.contains("DocDuration")));
    }

    @Test
    public void printWithoutWpsExplainsAndStays() {
        WpsDocActivity a = open(WpsDocActivity.class, DOC);
        // Without the office package, printing opens an explanation dialog. Its first button
        // dismisses it, and the screen stays open with nothing started.
        a.rightButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.dialog_message)).getText().toString().contains("WPS"));
        ((ViewGroup) d.findViewById(R.id.dialog_buttons)).getChildAt(0).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void printWithWpsStartsWpsWithContentUriAndFinishes() {
        PackageInfo wps = new PackageInfo();
        wps.packageName = "cn.wps.moffice_eng";
        // Installing a package with this name through the shadow package manager makes printing
        // launch it with a content URI and a read grant. The screen then finishes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wps);
        WpsDocActivity a = open(WpsDocActivity.class, DOC);
        a.rightButton.performLongClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("cn.wps.moffice_eng", i.getComponent().getPackageName());
        assertEquals("content", i.getData().getScheme());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingDocumentShowsEmptyAndCannotBePrinted() {
        // A name with no matching asset shows the empty layout and a failure toast. Printing is
        // then refused with a toast instead of a dialog.
        WpsDocActivity a = open(WpsDocActivity.class, "没有这个文档");
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals("文档加载失败", ShadowToast.getTextOfLatestToast());
        a.rightButton.performClick();
        assertEquals("文档还没有加载完成", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void hideAdOnResumeHidesButtonsAndBanner() {
        ActivityController<WpsDocActivity> c = build(WpsDocActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WpsDocActivity.class).putExtra("fileName", DOC));
        WpsDocActivity a = c.get();
        assertEquals(View.VISIBLE, a.rightButton.getVisibility());
        c.pause();
        // The banner is forced visible while paused, so seeing GONE after resume proves that
        // hideAd is applied on resume.
        AppConfig.getInstance().hideAd = true;
        a.bannerContainer3.setVisibility(View.VISIBLE);
        c.resume();
        assertEquals(View.GONE, a.rightButton.getVisibility());
        assertEquals(View.GONE, a.leftButton.getVisibility());
        assertEquals(View.GONE, a.bannerContainer3.getVisibility());
    }

    @Test
    public void resultAndStatusCodesClose() {
        WpsDocActivity a = open(WpsDocActivity.class, DOC);
        // With finishOnBack false, share status 2, ad event 2, share status 1 and request 1 with
        // result 1 all leave the screen open. Once finishOnBack is set, status 2 finishes it.
        a.onShareStatus(2);
        a.showAdFromMain(new AdEvent(2));
        a.onShareStatus(1);
        a.onActivityResult(1, 1, null);
        assertFalse(a.isFinishing());
        a.finishOnBack = true;
        a.onShareStatus(2);
        assertTrue(a.isFinishing());
        a = open(WpsDocActivity.class, DOC);
        // Result 4399 finishes the screen without finishOnBack being set. Codes -3 and 3 also
        // finish it through either the share path or the ad path, each tried on a fresh screen.
        a.onActivityResult(7, 4399, null);
        assertTrue(a.isFinishing());
        for (int code : new int[]{-3, 3}) {
            a = open(WpsDocActivity.class, DOC);
            a.onShareStatus(code);
            assertTrue(a.isFinishing());
            a = open(WpsDocActivity.class, DOC);
            a.showAdFromMain(new AdEvent(code));
            assertTrue(a.isFinishing());
        }
    }
}
