/* Stand-in for the novel SDK's NovelReaderView (not the real SDK). */
package com.bytedance.novel.reader.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.novel.reader.ReaderClient;

import java.util.ArrayList;
import java.util.List;

/** The reader page: its client and the chapter it shows. */
public class NovelReaderView extends FrameLayout {
    /** Reports chapter changes. */
    public static final Reporter u = new Reporter();

    private final ReaderClient client;
    private String chapterId;

    public NovelReaderView(Context context, ReaderClient client, String chapterId) {
        super(context);
        this.client = client;
        this.chapterId = chapterId;
    }

    public static ReaderClient a(NovelReaderView view) {
        return view.client;
    }

    /** The id of the chapter shown. */
    public static String b(NovelReaderView view) {
        return view.chapterId;
    }

    public static void a(NovelReaderView view, String chapterId) {
        view.chapterId = chapterId;
    }

    public static ReaderClient getReaderClient(NovelReaderView view) {
        return view.client;
    }

    /** Keeps the chapter change types reported, in order. */
    public static class Reporter {
        public final List<String> events = new ArrayList<>();

        public void b(String changeType) {
            events.add(changeType);
        }
    }
}
