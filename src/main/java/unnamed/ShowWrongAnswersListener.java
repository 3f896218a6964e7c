package unnamed;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

import java.util.List;

/** After an exam's score: confirm shows the wrong questions with answers, as WrongAnswersListener. */
public class ShowWrongAnswersListener extends WrongAnswersListener {

    public ShowWrongAnswersListener(ExamActivity a, List<Integer> wrongIndexes) {
        super(a, wrongIndexes);
    }
}
