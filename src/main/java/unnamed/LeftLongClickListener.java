package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** A long press on the left button does what a tap does. */
public class LeftLongClickListener implements View.OnLongClickListener {
    private final WpsDocActivity a;

    public LeftLongClickListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public boolean onLongClick(View v) {
        new LeftButtonListener(a).onClick(v);
        return true;
    }
}
