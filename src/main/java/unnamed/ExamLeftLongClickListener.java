package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/** Long press on "隐藏答案": consumed, so it does not also count as a tap. */
public class ExamLeftLongClickListener implements View.OnLongClickListener {
    public ExamLeftLongClickListener(ExamActivity a) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
