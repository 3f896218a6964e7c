package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

/**
 * Stores the checked option's index (0-3) on the current question. A cleared group (-1) is not
 * stored, nor the button that clearCheck reports while unchecking it: ExamActivity clears the
 * group before restoring the stored choice.
 */
public class AnswerCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final ExamActivity a;

    public AnswerCheckListener(ExamActivity a) {
        this.a = a;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton[] buttons = ExamActivity.getOptionButtons(a);
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].getId() == checkedId && buttons[i].isChecked()) {
                a.currentQuestion.selectedOption = i;
            }
        }
    }
}
