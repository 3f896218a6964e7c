/*
 * When Choreographer calls this for a frame, it passes the frame time in nanoseconds to
 * NovelReaderActivity.a together with the held activity.
 */
package unnamed

import android.view.Choreographer
import com.bytedance.novel.view.NovelReaderActivity

class ReaderFrameCallback(private val activity: NovelReaderActivity) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        NovelReaderActivity.a(activity, frameTimeNanos)
    }
}
