package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Opens the scratch pad over the exam. */
public class DraftClickListener2 implements View.OnClickListener {
    private final ExamActivity a;

    public DraftClickListener2(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        new ScratchPad(a).show();
    }
}
