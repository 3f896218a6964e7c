/*
 * Click handler that clears the activity's show-answer flag and redraws the current question. It
 * then hides the left button and shows the right one again, so only one of the two is visible.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** "隐藏答案": hides the answer and brings back the "查看答案" button. */
public class LeftClickListener implements View.OnClickListener {
    private final ExamActivity a;

    public LeftClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        ExamActivity.setShowAnswer(a, false);
        ExamActivity.accessShowQuestion(a, a.currentQuestion);
        ExamActivity.getLeftButton(a).setVisibility(View.GONE);
        ExamActivity.getRightButton(a).setVisibility(View.VISIBLE);
    }
}
