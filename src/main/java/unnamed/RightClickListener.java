/*
 * Reveals the answer to the current exam question: it raises ExamActivity's show-answer flag,
 * redraws the current question with it, and swaps this button for the left one.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** "查看答案": shows the answer and swaps in the "隐藏答案" button. */
public class RightClickListener implements View.OnClickListener {
    private final ExamActivity a;

    public RightClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        ExamActivity.setShowAnswer(a, true);
        ExamActivity.accessShowQuestion(a, a.currentQuestion);
        ExamActivity.getLeftButton(a).setVisibility(View.VISIBLE);
        ExamActivity.getRightButton(a).setVisibility(View.GONE);
    }
}
