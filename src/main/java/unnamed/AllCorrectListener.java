package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/**
 * All answers right: an exam in progress ends (back to practice mode, timer stopped), as the
 * wrong-answer path of showNext does.
 */
public class AllCorrectListener implements DialogUtils.ConfirmCallback {
    private final ExamActivity a;

    public AllCorrectListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onConfirm() {
        if (a.examMode) {
            ExamActivity.setExamMode(a, false);
            ExamActivity.getModeView(a).setText("练习模式");
            ExamActivity.getTimeView(a).setVisibility(View.INVISIBLE);
            ExamActivity.accessCancelTimer(a);
        }
    }

    @Override
    public void onCancel() {
    }
}
