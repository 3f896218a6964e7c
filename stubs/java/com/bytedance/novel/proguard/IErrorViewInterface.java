/* Stand-in for the novel SDK's IErrorViewInterface (not the real SDK). */
package com.bytedance.novel.proguard;

/** An error view that tells its callback when the user asks to retry. */
public interface IErrorViewInterface {
    void setRetryCallBack(RetryCallback callback);

    /** Told when the user taps retry. */
    interface RetryCallback {
        void onRetry();
    }
}
