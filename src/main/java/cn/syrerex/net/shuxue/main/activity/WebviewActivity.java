/*
 * Opens a WebView on the URL passed in the intent's "url" extra, shows the inherited progress
 * dialog and attaches a WebClient bound to this activity.
 */
package cn.syrerex.net.shuxue.main.activity;

import android.os.Bundle;
import android.webkit.WebView;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;

import unnamed.WebClient;

public class WebviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String url = getIntent().getStringExtra("url");
        WebView webview = findViewById(R.id.wv_webview);
        webview.loadUrl(url);
        showProgressDialog();
        webview.setWebViewClient(new WebClient(this));
    }
}
