/*
 * Click handler for the previous button; it calls ExamActivity's static accessShowPrevious with
 * the held activity.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Previous question. */
public class PreviousClickListener implements View.OnClickListener {
    private final ExamActivity a;

    public PreviousClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        ExamActivity.accessShowPrevious(a);
    }
}
