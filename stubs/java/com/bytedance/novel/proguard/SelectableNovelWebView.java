/* Stand-in for the novel SDK's SelectableNovelWebView (not the real SDK). */
package com.bytedance.novel.proguard;

/** A web view that knows whether its tab is selected. */
public interface SelectableNovelWebView {
    void onSelectChange(boolean selected);
}
