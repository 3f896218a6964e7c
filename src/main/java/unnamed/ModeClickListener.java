/*
 * Click handler that calls ExamActivity's static accessToggleMode for the held activity on each
 * tap, switching between practice and exam mode.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Switches between practice and exam mode. */
public class ModeClickListener implements View.OnClickListener {
    private final ExamActivity a;

    public ModeClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        ExamActivity.accessToggleMode(a);
    }
}
