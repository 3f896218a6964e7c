/*
 * Each tap builds a new ScratchPad on the document activity and shows it; this listener keeps no
 * reference to any earlier pad.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** Opens a scratch pad over the document. */
public class DraftClickListener implements View.OnClickListener {
    private final WpsDocActivity a;

    public DraftClickListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        new ScratchPad(a).show();
    }
}
