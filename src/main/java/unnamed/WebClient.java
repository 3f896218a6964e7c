package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.syrerex.net.shuxue.base.BaseActivity;

/**
 * Closes the progress dialog once the page has loaded.
 */
public class WebClient extends WebViewClient {
    public BaseActivity a;

    public WebClient(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        a.dismissProgress();
    }
}
