/*
 * These are static helpers built on AppContext.context. They pick a daily saying and read a stored
 * switch. They start the third-party SDKs with coarse progress and send Umeng analytics events.
 * They also copy a bundled PDF from assets to storage, reporting progress as increments.
 * Everything runs on the caller's thread, so initServices and loadDoc have called their callbacks
 * by the time they return.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.AppContext;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.umeng.analytics.MobclickAgent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * App start-up, analytics and document helpers.
 */
public class AppUtils {
    private static final String[] DAILY_MESSAGES = {
            "书山有路勤为径，学海无涯苦作舟。",
            "每天进步一点点，坚持下去就是成功。",
            "宝剑锋从磨砺出，梅花香自苦寒来。"
    };

    public static String getAppName() {
        return AppContext.context.getString(R.string.app_name);
    }

    /** One of a few sayings, changing with the day of the year. */
    public static String getDailyRewardMessage() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // DAY_OF_YEAR starts at 1, so with three messages day 1 gives index 1, day 2 gives index 2
        // and day 3 gives index 0.
        return DAILY_MESSAGES[day % DAILY_MESSAGES.length];
    }

    /** False unless the stored setting "alternate_ads" says so. */
    public static boolean useAlternateAds() {
        return AppContext.context.getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE)
                .getBoolean("alternate_ads", false);
    }

    public static void init() {
        StoragePaths.init(AppContext.context);
    }

    /** Starts the ad SDK, storage paths and analytics on the caller's thread. */
    public static void initServices(Activity activity, InitCallback cb) {
        // Progress here is absolute (10, 50, 80, 100), unlike loadDoc's increments. If an SDK init
        // throws, the exception propagates and neither initialized nor onFinish is reached.
        cb.onProgress(10);
        GMMediationAdSdk.initialize(activity.getApplicationContext());
        cb.onProgress(50);
        StoragePaths.init(activity.getApplicationContext());
        cb.onProgress(80);
        MobclickAgent.init(activity.getApplicationContext());
        cb.onProgress(100);
        AppConfig.getInstance().initialized = true;
        cb.onFinish();
    }

    public static void recordExit(long startTime) {
        MobclickAgent.onEvent(AppContext.context, "ExamExit", seconds(startTime));
    }

    public static void recordDuration(long startTime) {
        MobclickAgent.onEvent(AppContext.context, "DocDuration", seconds(startTime));
    }

    public static void recordPage(Activity activity, String page) {
        MobclickAgent.onEvent(activity, "PageRecord", page);
    }

    public static void trackPage(Activity activity, String page) {
        MobclickAgent.onEvent(activity, "PageTrack", page);
    }

    private static String seconds(long startTime) {
        // The result is in whole seconds, truncated: a start 2999 ms ago gives "2".
        return String.valueOf((System.currentTimeMillis() - startTime) / 1000);
    }

    public static List<String> getGrades() {
        // Arrays.asList gives a fixed-size list, so add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList("一年级", "二年级", "三年级", "四年级", "五年级", "六年级");
    }

    /**
     * Copies asset fileName + ".pdf" to StoragePaths.dirs.rootPath, reporting progress amounts
     * that add up to 100, then calls back.
     */
    public static void loadDoc(String fileName, DocLoadCallback cb) {
        StoragePaths.init(AppContext.context);
        String name = fileName + ".pdf";
        try (InputStream in = AppContext.context.getAssets().open(name);
             OutputStream out = new FileOutputStream(StoragePaths.dirs.rootPath + name)) {
            // available() serves as the size for the percentages. When it is 0, the loop reports
            // nothing and the top-up after the loop sends the full 100.
            int total = in.available();
            int done = 0;
            int reported = 0;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                // The long multiply avoids int overflow for large files. Example: with total 20000
                // and 8192-byte reads the percentages are 40, 81 and 100, reported as 40, 41 and
                // 19.
                int percent = total > 0 ? Math.min(100, (int) (done * 100L / total)) : 0;
                if (percent > reported) {
                    cb.onProgress(percent - reported);
                    reported = percent;
                }
            }
            if (reported < 100) {
                cb.onProgress(100 - reported);
            }
        } catch (IOException e) {
            // Any IOException from opening, copying or closing lands here. Progress already sent
            // is not taken back, and onSuccess is skipped.
            cb.onFailure();
            return;
        }
        // This is reached only after both streams have closed, so the copied file is complete when
        // the callback reads it.
        cb.onSuccess();
    }
}
