package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** A long press on the right button does what a tap does. */
public class WpsRightLongClickListener implements View.OnLongClickListener {
    private final WpsDocActivity a;

    public WpsRightLongClickListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public boolean onLongClick(View v) {
        new RightButtonListener(a).onClick(v);
        return true;
    }
}
