/* Stand-in for the novel SDK's reader client (not the real SDK). */
package com.bytedance.novel.reader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One open book: its data, catalog, current page and how often each chapter was opened. */
public class ReaderClient {
    private final BookData bookData;
    private final Catalog catalog;
    private final PageController pageController = new PageController();
    private final OpenCounter openCounter = new OpenCounter();

    public ReaderClient(String bookId, List<String> chapterIds) {
        bookData = new BookData(bookId);
        catalog = new Catalog(chapterIds);
    }

    public BookInfoProvider getBookInfoProvider() {
        return new BookInfoProvider(bookData);
    }

    public PageController getPageController() {
        return pageController;
    }

    public OpenCounter getOpenCounter() {
        return openCounter;
    }

    /** The catalog. */
    public Catalog v() {
        return catalog;
    }

    public static class BookInfoProvider {
        private final BookData data;

        BookInfoProvider(BookData data) {
            this.data = data;
        }

        public BookData getBookData() {
            return data;
        }
    }

    public static class BookData {
        private final String bookId;

        BookData(String bookId) {
            this.bookId = bookId;
        }

        public String getBookId() {
            return bookId;
        }
    }

    /** The chapters of the book, in reading order. */
    public static class Catalog {
        private final List<String> chapterIds;

        Catalog(List<String> chapterIds) {
            this.chapterIds = chapterIds;
        }

        /** Position of the chapter in the book, or -1. */
        public int c(String chapterId) {
            return chapterIds.indexOf(chapterId);
        }
    }

    /** Holds the page shown, null before any. */
    public static class PageController {
        private Page currentPage;

        public Page getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(Page page) {
            currentPage = page;
        }
    }

    public static class Page {
        private final String itemId;

        public Page(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }
    }

    /** Counts the opens of each chapter. */
    public static class OpenCounter {
        private final Map<String, Integer> counts = new HashMap<>();

        public int getCount(String itemId) {
            Integer count = counts.get(itemId);
            return count == null ? 0 : count;
        }

        public void increase(String itemId) {
            counts.put(itemId, getCount(itemId) + 1);
        }
    }
}
