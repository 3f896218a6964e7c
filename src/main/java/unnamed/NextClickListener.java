package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Next question; on the last one the paper is marked. */
public class NextClickListener implements View.OnClickListener {
    private final ExamActivity a;

    public NextClickListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        ExamActivity.accessShowNext(a);
    }
}
