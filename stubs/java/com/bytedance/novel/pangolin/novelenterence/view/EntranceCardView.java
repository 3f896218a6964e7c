/* Stand-in for the novel SDK's EntranceCardView (not the real SDK). */
package com.bytedance.novel.pangolin.novelenterence.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The novel entrance card; keeps the tag of the last click. */
public class EntranceCardView extends FrameLayout {
    private String clickTag;

    public EntranceCardView(Context context) {
        super(context);
    }

    public void handleClick(String tag) {
        clickTag = tag;
    }

    public String getClickTag() {
        return clickTag;
    }
}
