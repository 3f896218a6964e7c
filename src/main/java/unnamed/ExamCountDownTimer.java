package unnamed;

import android.os.CountDownTimer;

import cn.syrerex.net.shuxue.zuoti.ExamActivity;

import java.util.Locale;

/**
 * Exam-mode timer: shows the time left as mm:ss; at zero it marks the paper by stepping through
 * the remaining questions (so typed blanks are saved) and pressing next on the last one.
 */
public class ExamCountDownTimer extends CountDownTimer {
    private final ExamActivity a;

    public ExamCountDownTimer(ExamActivity a, long duration, long interval) {
        super(duration, interval);
        this.a = a;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ExamActivity.setTimerStarted(a, true);
        long seconds = millisUntilFinished / 1000;
        ExamActivity.getTimeView(a).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        ExamActivity.setTimerStarted(a, false);
        ExamActivity.getTimeView(a).setText("00:00");
        // With answers shown, next on the last question would offer to leave instead of marking.
        ExamActivity.setShowAnswer(a, false);
        while (ExamActivity.getCurrentIndex(a) < a.questionCount - 1) {
            ExamActivity.accessShowNext(a);
        }
        ExamActivity.accessShowNext(a);
    }
}
