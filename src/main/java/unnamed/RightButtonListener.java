package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** "打印/分享": opens the loaded document in WPS, where it can be printed or shared. */
public class RightButtonListener implements View.OnClickListener {
    private final WpsDocActivity a;

    public RightButtonListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        if (!a.loaded) {
            ToastUtils.getInstance(a).show("文档还没有加载完成");
            return;
        }
        if (a.isPrintFile) {
            a.printed = true;
        } else {
            a.shared = true;
        }
        WpsDocActivity.loadDocument(a);
    }
}
