package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** Receives AppUtils.loadDoc's progress, then shows the PDF, or the empty view on failure. */
public class DocLoadCallback {
    private final WpsDocActivity a;

    public DocLoadCallback(WpsDocActivity a) {
        this.a = a;
    }

    public void onProgress(int amount) {
        WpsDocActivity.addProgress(a, amount);
    }

    public void onSuccess() {
        WpsDocActivity.loadPdf(a);
    }

    public void onFailure() {
        a.emptyLayout.setVisibility(View.VISIBLE);
        ToastUtils.getInstance(a).show("文档加载失败");
    }
}
