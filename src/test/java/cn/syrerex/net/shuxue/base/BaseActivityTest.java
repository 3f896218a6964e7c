/*
 * Robolectric tests of BaseActivity through Screen, which records the values given to
 * onShareStatus and onShareResult in lists. Helpers answer QQ share requests with a chosen result,
 * read the plain-text send intent, and click dialog buttons by index. The tests cover sharing,
 * confirm and progress dialogs, status bar colours and the storage permission.
 */
package cn.syrerex.net.shuxue.base;

import static android.app.Activity.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;

import cn.syrerex.net.shuxue.R;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /** A screen with a banner slot, recording what BaseActivity reports to it. */
    public static class Screen extends BaseActivity {
        public final List<Integer> status = new ArrayList<>(), results = new ArrayList<>();
        public FrameLayout banner;

        @Override
        public void onCreate(Bundle b) {
            super.onCreate(b);
            // The content is only a hidden FrameLayout, which the ad tests use as the banner
            // container.
            setContentView(banner = new FrameLayout(this));
            banner.setVisibility(View.GONE);
        }

        @Override
        public void onShareStatus(int s) {
            status.add(s);
        }

        @Override
        public void onShareResult(int r) {
            results.add(r);
        }
    }

    static Screen screen() {
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    /**
     * Clicks the button at the given index inside dialog_buttons, counting in the order setButton
     * added them.
     */
    static void click(Dialog d, int button) {
        ((ViewGroup) d.findViewById(R.id.dialog_buttons)).getChildAt(button).performClick();
    }

    /**
     * Takes the next activity started for result, delivers code and data back as its result, and
     * returns the started intent so its share parameters can be checked.
     */
    static Intent qq(Screen s, int code, Intent data) {
        ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        shadowOf(s).receiveResult(r.intent, code, data);
        return r.intent;
    }

    static String sent(Screen s) {
        Intent i = shadowOf(s).getNextStartedActivity();
        // Joining action and type checks both in one assertion: ACTION_SEND with text/plain.
        assertEquals(Intent.ACTION_SEND + "text/plain", i.getAction() + i.getType());
        return i.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * These are read once from AppConfig so the expectations follow whatever summary and URL are
     * configured.
     */
    static final String SUM = AppConfig.getInstance().getShareSummary(), URL = AppConfig.getInstance().getShareUrl();

    @Test
    public void qqSharesSendParamsAndReportBack() {
        Screen s = screen();
        s.shareToQQ();
        Intent i = qq(s, RESULT_OK, null);
        assertEquals(asList("com.tencent.mobileqq", 1, SUM, URL, URL, "小学数学"), asList(i.getPackage(), i.getIntExtra("req_type", -1),
                i.getStringExtra("summary"), i.getStringExtra("targetUrl"), i.getStringExtra("imageUrl"), i.getStringExtra("appName")));
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        s.shareToQzone();
        i = qq(s, RESULT_OK, null);
        assertEquals(0, i.getIntExtra("req_type", -1));
        assertEquals(asList(URL), i.getStringArrayListExtra("imageUrl"));
        s.shareToQQWithSummary("第一单元");
        assertEquals("第一单元\n" + SUM, qq(s, RESULT_CANCELED, null).getStringExtra("summary"));
        s.shareToQzoneWithSummary("第二单元");
        assertEquals("第二单元\n" + SUM, qq(s, 1, new Intent().putExtra("error", "x")).getStringExtra("summary"));
        // Results in share order: the two OK results give 5 each, the cancel gives 7, and result
        // code 1 with an error extra gives 6.
        assertEquals(asList(5, 5, 7, 6), s.results);
    }

    @Test
    public void shareCountCappedAndCallbackToldOnSuccess() {
        Screen s = screen();
        int[] told = {0};
        s.shareWithCallback(() -> told[0]++);
        assertEquals(SUM + "\n" + URL, sent(s));
        // Four QQ shares succeed, yet the stored per-key and total counts stop at 3. The callback
        // given to shareWithCallback is told every time, 4 in all.
        for (int n = 0; n < 4; n++) {
            s.shareToQQ();
            qq(s, RESULT_OK, null);
        }
        assertEquals(3, AppConfig.getInstance().getShareCount(DeviceUtils.getShareKey()));
        assertEquals(3, AppConfig.getInstance().getTotalShareCount());
        assertEquals(4, told[0]);
        s.shareWithoutCallback();
        assertEquals(SUM + "\n" + URL, sent(s));
        s.shareText("三年级");
        assertEquals("三年级\n" + SUM + "\n" + URL, sent(s));
        // After shareWithoutCallback and shareText, a successful Qzone share no longer reaches the
        // earlier callback, so told stays at 4.
        s.shareToQzone();
        qq(s, RESULT_OK, null);
        assertEquals(4, told[0]);
    }

    @Test
    public void weChatMissingShowsToast() {
        Screen s = screen();
        // With no WeChat app on the test device, each share method shows its own unsupported
        // notice.
        s.shareToWeChat();
        assertEquals("手机上微信版本不支持分享", ShadowToast.getTextOfLatestToast());
        s.shareToMoments();
        assertEquals("手机上微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmDialogTellsCallbackAndDestroyReleasesDialogs() {
        var c = Robolectric.buildActivity(Screen.class).setup();
        Screen s = c.get();
        StringBuilder told = new StringBuilder();
        DialogUtils.ConfirmCallback cb = new DialogUtils.ConfirmCallback() {
            public void onConfirm() { told.append("ok"); }
            public void onCancel() { told.append("cancel"); }
        };
        // Three dialogs in a row: button 0 confirms, button 1 cancels, and the third is left open
        // for destroy to close.
        for (int b = 0; b < 3; b++) {
            s.showConfirmDialog(s, "退出吗？", cb);
            if (b < 2) click(s.dialog, b);
        }
        Dialog d = s.dialog;
        s.showProgressDialog();
        c.destroy();
        assertEquals("okcancel", told.toString());
        assertFalse(d.isShowing());
        assertEquals(1, ((ViewGroup) d.findViewById(R.id.dialog_buttons)).getChildCount());
        assertNull(s.dialog);
        assertNull(s.progressDialog);
    }

    @Test
    public void progressDialogsAndNoNetworkNotice() {
        Screen s = screen();
        s.showCancelableProgressDialog(false, false);
        assertFalse(shadowOf(s.progressDialog).isCancelable());
        // Accepting the no-network notice with button 0 also clears the progress dialog shown
        // before it.
        s.showNoNetworkDialog();
        click(ShadowDialog.getLatestDialog(), 0);
        assertNull(s.progressDialog);
        s.showProgressDialog();
        assertTrue(s.progressDialog.isShowing());
        s.dismissProgress();
        assertNull(s.progressDialog);
    }

    @Test
    public void statusBarColours() {
        Screen s = screen();
        // Each setter is paired by index with the colour resource the test expects on the status
        // bar.
        Runnable[] set = {s::setStatusBarBlue, s::setStatusBarLessGray, s::setStatusBarLightGray, s::setStatusBarWhite, s::setStatusBarBrown};
        int[] colours = {R.color.blueBackground, R.color.lessGrayBlack, R.color.lightGray, R.color.whiteLight, R.color.brownBlack};
        for (int n = 0; n < set.length; n++) {
            set[n].run();
            assertEquals(s.getColor(colours[n]), s.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void storagePermissionRequestAndResult() {
        Screen s = screen();
        s.requestStoragePermission();
        ShadowActivity.PermissionsRequest r = shadowOf(s).getLastRequestedPermission();
        assertEquals(1024, r.requestCode);
        assertEquals(asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), asList(r.requestedPermissions));
        shadowOf(s).clearNextStartedActivities();
        // Grant result 0 (granted) starts nothing. Result -1 (denied) opens this app's details
        // page in the system settings.
        s.onRequestPermissionsResult(1024, r.requestedPermissions, new int[]{0});
        assertNull(shadowOf(s).getNextStartedActivity());
        s.onRequestPermissionsResult(1024, r.requestedPermissions, new int[]{-1});
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:" + s.getPackageName(), i.getAction() + " " + i.getDataString());
    }
}
