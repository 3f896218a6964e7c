package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** A long press on the right button does what a tap does. */
public class RightLongClickListener2 implements View.OnLongClickListener {
    private final WpsDocActivity a;

    public RightLongClickListener2(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public boolean onLongClick(View v) {
        new RightButtonListener(a).onClick(v);
        return true;
    }
}
