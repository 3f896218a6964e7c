/** Stand-in for Umeng's MobclickAgent (not the real SDK): records nothing, only logs. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Only logs each call, unlike Umeng's SDK, which records and reports analytics.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + ": " + label);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
