/* Stand-in for the novel SDK's NovelBusiness service (not the real SDK). */
package com.bytedance.novel.proguard;

import java.util.HashMap;
import java.util.Map;

/** Records how often each chapter of a book was opened. */
public class NovelBusiness {
    private final Map<String, Integer> openMarks = new HashMap<>();

    public void markOpenReader(String bookId, String itemId, int count) {
        openMarks.put(bookId + "/" + itemId, count);
    }

    /** The count last marked for the chapter, or 0. */
    public int getOpenMark(String bookId, String itemId) {
        Integer count = openMarks.get(bookId + "/" + itemId);
        return count == null ? 0 : count;
    }
}
