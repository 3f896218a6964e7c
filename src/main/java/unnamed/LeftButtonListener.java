package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** "分享": shares the app's link and summary as text. */
public class LeftButtonListener implements View.OnClickListener {
    private final WpsDocActivity a;

    public LeftButtonListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.shared = true;
        a.shareWithoutCallback();
    }
}
