/*
 * Records one more opening of the reader's current page item. It reads the book id and the current
 * page's item id from the owner's reader client, takes the open counter's count for that item and
 * reports count + 1 to the business service. If any link in that chain is null, only an error is
 * logged.
 */
package unnamed

import com.bytedance.novel.proguard.NovelBusiness
import com.bytedance.novel.proguard.NovelLogger
import com.bytedance.novel.proguard.NovelServiceManager
import com.bytedance.novel.reader.view.NovelReaderView

class ReaderOpenMarkTask(private val owner: ReaderOpenCallback) : Runnable {
  override fun run() {
    val novelBusiness = NovelServiceManager.getService("BUSINESS") as NovelBusiness?
    val bookInfo = NovelReaderView.getReaderClient(owner.readerView).getBookInfoProvider().getBookData()
    val bookId = bookInfo.getBookId()
    NovelReaderView.getReaderClient(owner.readerView).getPageController()?.getCurrentPage()?.getItemId()?.let {
      val oldCount: Int =
        NovelReaderView.getReaderClient(owner.readerView).getOpenCounter().getCount(it)
      NovelLogger.debug(
        "NovelSdk.NovelReaderView",
        "mark open reader $bookId ${it} $oldCount"
      )
      novelBusiness?.markOpenReader(bookId, it, oldCount + 1)
      // The explicit Unit keeps the let result non-null even when novelBusiness is null, so the
      // early return below still happens.
      Unit
    }?.also {
      return
    }
    NovelLogger.error("NovelSdk.NovelReaderView", "mark open reader $bookId but item id is null")
  }
}
