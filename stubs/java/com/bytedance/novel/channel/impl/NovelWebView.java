/* Stand-in for the novel SDK's NovelWebView (not the real SDK). */
package com.bytedance.novel.channel.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.novel.proguard.ILoadingAbleView;
import com.bytedance.novel.proguard.SelectableNovelWebView;

/** The channel web view: tells its page about loading, and follows the page's lifecycle. */
public class NovelWebView extends WebView implements LifecycleEventObserver, SelectableNovelWebView {
    private boolean selectState = true;

    public NovelWebView(Context context) {
        super(context);
    }

    /** Follows the lifecycle and reports page loads to the loading view. */
    public void init(Lifecycle lifecycle, final ILoadingAbleView loadingView) {
        lifecycle.addObserver(this);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingView.showLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.hideLoading(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadingView.onError(error.getErrorCode(), String.valueOf(error.getDescription()));
                }
            }
        });
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public boolean getSelectState() {
        return selectState;
    }

    @Override
    public void onSelectChange(boolean selected) {
        selectState = selected;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            destroy();
        }
    }
}
