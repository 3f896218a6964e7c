/* Stand-in for the novel SDK's ILoadingAbleView (not the real SDK). */
package com.bytedance.novel.proguard;

/** A page that shows loading, hides it and reports load errors. */
public interface ILoadingAbleView {
    void showLoading(boolean autoHide);

    void hideLoading(boolean checkAuto);

    void onError(int code, String msg);
}
