/*
 * Handles a long press by calling ExamActivity's dismiss-result accessor and returning true, which
 * consumes the press so no ordinary click follows it.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Long press on "查看答案": shares the app (ExamActivity.dismissResult). */
public class RightLongClickListener implements View.OnLongClickListener {
    private final ExamActivity a;

    public RightLongClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public boolean onLongClick(View v) {
        ExamActivity.accessDismissResult(a);
        return true;
    }
}
