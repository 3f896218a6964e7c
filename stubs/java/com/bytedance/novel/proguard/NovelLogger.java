/* Stand-in for the novel SDK's NovelLogger (not the real SDK). */
package com.bytedance.novel.proguard;

import android.util.Log;

/** Logs through android.util.Log. */
public class NovelLogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
