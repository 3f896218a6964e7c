/*
 * When t.a() returns non-null, this picks a label from that value's "reader_lib_source" entry,
 * reports the label unless it is empty, and then passes its i() value to NovelReaderView.a.
 */
package unnamed

import com.bytedance.novel.proguard.ok
import com.bytedance.novel.proguard.ql
import com.bytedance.novel.reader.view.NovelReaderView

class ChapterGroupListener<T>(private val readerView: NovelReaderView) : ok<ql> {
    override fun a(t: ql) {
        t.a()?.let {
            val source = it.a("reader_lib_source")
            val preCid = NovelReaderView.a(readerView).v().c(it.i())
            val nextCid = NovelReaderView.a(readerView).v().c(NovelReaderView.b(readerView))
            val chapterChangeType: String
            // Source 2 gives "directory_inside", and source 4 gives an empty label, which skips
            // reporting. Any other source compares the two c() results: for example, 3 < 7 gives
            // "click_pre_group".
            when (source) {
                2 -> chapterChangeType = "directory_inside"
                4 -> chapterChangeType = ""
                else -> {
                    chapterChangeType = if (preCid < nextCid) "click_pre_group" else "click_next_group"
                }
            }
            if (chapterChangeType.isNotEmpty()) {
                NovelReaderView.u.b(chapterChangeType)
            }
            // This runs for every source, including 4, even when nothing was reported.
            NovelReaderView.a(readerView, it.i())
        }
    }
}
