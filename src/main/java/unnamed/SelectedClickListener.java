package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.nianji.NianjiGridActivity;

/** Tapping the current grade keeps it and closes the picker with result 2201. */
public class SelectedClickListener implements View.OnClickListener {
    private final NianjiGridActivity a;

    public SelectedClickListener(NianjiGridActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        NianjiGridActivity.closeWithResult(a);
    }
}
