/*
 * Static queries about the device, network, installed packages and stored switches, mostly through
 * AppContext.context. The switches are read from the same preferences file as AppConfig, so a
 * value written there changes what these return. No result is cached in a field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import cn.syrerex.net.shuxue.base.AppContext;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Device, network and channel checks.
 */
public class DeviceUtils {
    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE);
    }

    /** False unless the stored setting "restricted_channel" says so. */
    public static boolean isRestrictedChannel() {
        return prefs().getBoolean("restricted_channel", false);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A random id made on first use and kept. */
    public static String getUserId(Context context) {
        // This uses the caller's context rather than AppContext, but opens the same preferences
        // file.
        SharedPreferences prefs = context.getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        // apply makes the new id readable at once, so later calls in the same process return the
        // same id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** One key per day, for the daily share counts. */
    public static String getShareKey() {
        return "share_" + TimeUtils.getToday();
    }

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Restricted channels hide the answer buttons. */
    public static boolean checkHideButtons() {
        // AppConfig's separate "hide_buttons" flag is not consulted here.
        return isRestrictedChannel();
    }

    public static boolean isTablet() {
        int size = AppContext.context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Size classes are ordered, so LARGE and XLARGE pass while SMALL, NORMAL and UNDEFINED (0)
        // fail.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "doc":
            case "docx":
                return "application/vnd.ms-word";
            case "xls":
            case "xlsx":
                return "application/vnd.ms-excel";
            case "ppt":
            case "pptx":
                return "application/vnd.ms-powerpoint";
            case "txt":
                return "text/plain";
            case "htm":
            case "html":
                return "text/html";
            default:
                return "*/*";
        }
    }

    public static boolean isAppInstalled(String pkg) {
        try {
            AppContext.context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
