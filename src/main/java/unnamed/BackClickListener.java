package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Back button of the exam screen: leaves the exam. */
public class BackClickListener implements View.OnClickListener {
    private final ExamActivity a;

    public BackClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        ExamActivity.accessQuitExam(a);
    }
}
