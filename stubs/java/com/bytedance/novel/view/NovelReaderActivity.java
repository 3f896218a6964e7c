/* Stand-in for the novel SDK's NovelReaderActivity (not the real SDK). */
package com.bytedance.novel.view;

import android.app.Activity;

/** The reader screen; counts the frames drawn. */
public class NovelReaderActivity extends Activity {
    private long lastFrameTimeNanos;
    private int frameCount;

    /** Notes a drawn frame. */
    public static void a(NovelReaderActivity activity, long frameTimeNanos) {
        activity.lastFrameTimeNanos = frameTimeNanos;
        activity.frameCount++;
    }

    public long getLastFrameTimeNanos() {
        return lastFrameTimeNanos;
    }

    public int getFrameCount() {
        return frameCount;
    }
}
