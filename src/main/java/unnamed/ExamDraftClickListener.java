/*
 * Each tap builds a new ScratchPad on the exam activity and shows it; this listener keeps no
 * reference to any earlier pad.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Opens the scratch pad over the exam. */
public class ExamDraftClickListener implements View.OnClickListener {
    private final ExamActivity a;

    public ExamDraftClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        new ScratchPad(a).show();
    }
}
