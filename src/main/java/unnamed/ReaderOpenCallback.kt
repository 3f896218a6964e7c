package unnamed

import com.bytedance.novel.reader.view.NovelReaderView

/**
 * Told when the reader has opened a page; marks the open once the view's queue gets to it.
 */
class ReaderOpenCallback(val readerView: NovelReaderView) {
    fun onOpen() {
        readerView.post(ReaderOpenMarkTask(this))
    }
}
