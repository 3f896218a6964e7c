/*
 * Static logging helpers over android.util.Log: info and log both write at INFO level, and d
 * writes at DEBUG level.
 */
package unnamed;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class LogUtil {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
