/*
 * Confirm calls ExamActivity.accessQuitExam, the same exit path as the exam's back button; cancel
 * leaves the exam where it is.
 */
package unnamed;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** "已经到达最后一题，是否退出？": confirm leaves the exam. */
public class ExitConfirmListener implements DialogUtils.ConfirmCallback {
    private final ExamActivity a;

    public ExitConfirmListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onConfirm() {
        ExamActivity.accessQuitExam(a);
    }

    @Override
    public void onCancel() {
    }
}
