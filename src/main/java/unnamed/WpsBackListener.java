package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** Back button of the document screen: records the time spent and closes it. */
public class WpsBackListener implements View.OnClickListener {
    private final WpsDocActivity a;

    public WpsBackListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        WpsDocActivity.backAndFinish(a);
    }
}
