/*
 * One shared settings object reads and writes typed values in the app's preferences file. Each
 * getter reads the stored value afresh and each setter writes it with apply. Missing numbers read
 * as 0, missing flags as false and a missing grade as 一年级. The interval getters return constants
 * that are never stored. DeviceUtils and AppUtils open the same file through PREFS, so a value
 * written by one of them is seen by the others.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syrerex.net.shuxue.base.AppContext;

/**
 * App settings kept in the SharedPreferences "app_config" of AppContext.context. The public fields
 * live only for the running process.
 */
public class AppConfig {
    public static final String PREFS = "app_config";
    private static AppConfig instance;

    public boolean checkedToday;
    public boolean initialized;
    public boolean adFree;
    public boolean hideAd;
    public boolean x5Enabled;
    public long launchTime;

    /**
     * Captured once at construction; getInstance compares it with AppContext.context to decide
     * whether this instance belongs to an earlier application context.
     */
    private final Context context = AppContext.context;
    private boolean foreground;

    /** A new application context (a new Robolectric test) gets a fresh instance. */
    public static AppConfig getInstance() {
        if (instance == null || instance.context != AppContext.context) {
            instance = new AppConfig();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as 0, so a last-shown time that was never written looks like the very
     * start of the clock, and now minus it is the whole current clock value.
     */
    private long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * get right after a put already sees the new value.
     */
    private void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLastBannerTime() {
        return getLong("last_banner_time");
    }

    public void setLastBannerTime(long time) {
        putLong("last_banner_time", time);
    }

    /**
     * These intervals are fixed constants, not settings; only the matching last-shown times are
     * kept in preferences.
     */
    public long getBannerInterval() {
        return 30000;
    }

    public long getBannerShortInterval() {
        return 120000;
    }

    public long getLastFullVideoTime() {
        return getLong("last_full_video_time");
    }

    public void setLastFullVideoTime(long time) {
        putLong("last_full_video_time", time);
    }

    public long getFullVideoInterval() {
        return 60000;
    }

    public long getLastInterstitialTime() {
        return getLong("last_interstitial_time");
    }

    public void setLastInterstitialTime(long time) {
        putLong("last_interstitial_time", time);
    }

    public long getInterstitialLimitInterval() {
        return 30000;
    }

    public long getInterstitialShortInterval() {
        return 120000;
    }

    public long getLastRewardTime() {
        return getLong("last_reward_time");
    }

    public void setLastRewardTime(long time) {
        putLong("last_reward_time", time);
    }

    public long getRewardInterval() {
        return 60000;
    }

    /**
     * Each key gets its own counter under "share_count_" + key; for example, the key "share_X" is
     * stored as "share_count_share_X". A counter never written reads 0.
     */
    public int getShareCount(String key) {
        return prefs().getInt("share_count_" + key, 0);
    }

    public void setShareCount(String key, int count) {
        prefs().edit().putInt("share_count_" + key, count).apply();
    }

    public int getTotalShareCount() {
        return prefs().getInt("share_total", 0);
    }

    public void setTotalShareCount(int count) {
        prefs().edit().putInt("share_total", count).apply();
    }

    public String getShareSummary() {
        return "小学数学同步练习、专题讲解和公式大全，助你轻松拿高分！";
    }

    public String getShareUrl() {
        return "https://www.example.com/shuxue";
    }

    public boolean isPrivacyAgreed() {
        return getBoolean("privacy_agreed");
    }

    public void setPrivacyAgreed(boolean agreed) {
        putBoolean("privacy_agreed", agreed);
    }

    public boolean isMarketScored() {
        return getBoolean("market_scored");
    }

    public void setMarketScored(boolean scored) {
        putBoolean("market_scored", scored);
    }

    /**
     * There is one flag per date string, so each new date starts unset, which reads as false.
     */
    public boolean isScoreTipShown(String date) {
        return getBoolean("score_tip_" + date);
    }

    public void setScoreTipShown(String date, boolean shown) {
        putBoolean("score_tip_" + date, shown);
    }

    public int getPrivilegeCount() {
        return prefs().getInt("privilege_count", 0);
    }

    public void setPrivilegeCount(int count) {
        prefs().edit().putInt("privilege_count", count).apply();
    }

    public void saveLaunchTime(long time) {
        putLong("launch_time", time);
    }

    public long getSavedLaunchTime() {
        return getLong("launch_time");
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /** Stored switches; all off unless a setting says so. */
    public boolean isAdDisabled() {
        return getBoolean("ad_disabled");
    }

    public boolean isRestricted() {
        return getBoolean("restricted");
    }

    public boolean hideButtonsEnabled() {
        return getBoolean("hide_buttons");
    }

    /**
     * The default matches the first entry of AppUtils.getGrades.
     */
    public String getSelectedGrade() {
        return prefs().getString("selected_grade", "一年级");
    }

    public void setSelectedGrade(String grade) {
        prefs().edit().putString("selected_grade", grade).apply();
    }
}
