/* Stand-in for the novel SDK's NovelChannelCallbacks (not the real SDK). */
package com.bytedance.novel.proguard;

import android.app.Activity;

/** Keeps the activity that holds the novel channel. */
public class NovelChannelCallbacks {
    private static final NovelChannelCallbacks INSTANCE = new NovelChannelCallbacks();
    private Activity channelActivity;

    public static NovelChannelCallbacks getInstance() {
        return INSTANCE;
    }

    public void onNovelChannelCreate(Activity activity) {
        channelActivity = activity;
        NovelLogger.info("NovelSdk.Channel", "channel created in " + activity.getClass().getSimpleName());
    }

    public Activity getChannelActivity() {
        return channelActivity;
    }
}
