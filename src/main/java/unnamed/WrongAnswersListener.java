/*
 * On confirm, replaces the activity's question list with only the questions at wrongIndexes, in
 * that order. Display then restarts at the first of them with answers shown. Cancel does nothing.
 */
package unnamed;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "是否查看错题？": confirm narrows the list to the wrong questions and shows them with answers,
 * from the first one.
 */
public class WrongAnswersListener implements DialogUtils.ConfirmCallback {
    private final ExamActivity a;
    private final List<Integer> wrongIndexes;

    public WrongAnswersListener(ExamActivity a, List<Integer> wrongIndexes) {
        this.a = a;
        this.wrongIndexes = wrongIndexes;
    }

    @Override
    public void onConfirm() {
        List<QuestionItem> all = ExamActivity.getQuestions(a);
        List<QuestionItem> wrong = new ArrayList<>();
        // Each index refers to the full list read above, and an index outside that list throws.
        for (int index : wrongIndexes) {
            wrong.add(all.get(index));
        }
        a.questions = wrong;
        ExamActivity.setQuestionCount(a, wrong.size());
        ExamActivity.setShowAnswer(a, true);
        ExamActivity.setCurrentIndex(a, 0);
        // This needs at least one wrong index, because get(0) throws on an empty list.
        QuestionItem first = ExamActivity.setCurrentQuestion(a, wrong.get(0));
        ExamActivity.accessShowQuestion(a, first);
        ExamActivity.accessRestoreSelectedOption(a);
    }

    @Override
    public void onCancel() {
    }
}
