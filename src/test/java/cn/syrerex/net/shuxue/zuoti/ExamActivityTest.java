/*
 * Tests ExamActivity, which shows questions that QuestionLoader reads from the table named in the
 * tableName extra, stepping through them with the previous and next buttons. Choices and fill-in
 * answers are kept per question while moving around. Passing the last question shows a summary
 * and, on confirmation, narrows the list to the wrong answers for review. Exam mode adds a
 * six-minute countdown and scores the paper on finishing or on timeout, then falls back to
 * practice mode. The helpers idle the main looper after each click so that posted updates and
 * dialogs appear before the assertions.
 */
package cn.syrerex.net.shuxue.zuoti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.syrerex.net.shuxue.R;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdEvent;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.QuestionItem;
import unnamed.QuestionLoader;
import unnamed.ScratchPad;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    /**
     * The title extra is "试卷 " plus the table name, so tests can check that the title bar echoes
     * it.
     */
    static ActivityController<ExamActivity> build(String table) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class);
        i.putExtra("tableName", table).putExtra("title", "试卷 " + table);
        return Robolectric.buildActivity(ExamActivity.class, i).setup();
    }

    static ExamActivity start(String table) {
        return build(table).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(ExamActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(ExamActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int vis(ExamActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Fills et_1, et_2 and et_3 in order. Passing more than three strings overflows the id array.
     */
    static void type(ExamActivity a, String... s) {
        int[] ids = {R.id.et_1, R.id.et_2, R.id.et_3};
        for (int i = 0; i < s.length; i++) ((EditText) a.findViewById(ids[i])).setText(s[i]);
    }

    static boolean checked(ExamActivity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    /**
     * Asserts that the latest dialog is showing before reading its message.
     */
    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(R.id.dialog_message)).getText().toString();
    }

    static void press(String label) {
        ViewGroup row = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buttons);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((Button) row.getChildAt(i)).getText().toString().equals(label)) row.getChildAt(i).performClick();
        }
        idle();
    }

    /**
     * Checks that the picture viewer receives picId and that its ImageView drawable was created
     * from the given resource.
     */
    static void opensPhoto(ExamActivity a, int viewId, String pic, int drawable) {
        click(a, viewId);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(pic, i.getStringExtra("picId"));
        PhotoViewActivity p = Robolectric.buildActivity(PhotoViewActivity.class, i).setup().get();
        ImageView photo = p.findViewById(R.id.iv_photo);
        assertEquals(drawable, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void practicePaperIsMarkedAndWrongOnesReviewedUntilExit() {
        // yinianji_01 has five questions. The walk answers question 1 with B and question 2 with
        // A, fills 6 and 16 into question 3, answers question 4 with B and leaves question 5
        // blank.
        ExamActivity a = start("yinianji_01");
        assertEquals("试卷 yinianji_01", text(a, R.id.tv_title));
        assertEquals("/5", text(a, R.id.stotal));
        assertEquals("8 + 5 = ？", text(a, R.id.question));
        assertEquals("13", text(a, R.id.answerB));
        click(a, R.id.answerB);
        click(a, R.id.btn_next);
        // Moving on clears the radio group for the next question, while going back restores the
        // stored choice.
        assertEquals(-1, a.optionGroup.getCheckedRadioButtonId());
        opensPhoto(a, R.id.img_ti, "pic_q1", R.drawable.pic_q1);
        click(a, R.id.answerA);
        click(a, R.id.btn_previous);
        assertTrue(checked(a, R.id.answerB));
        click(a, R.id.btn_next);
        assertTrue(checked(a, R.id.answerA));
        click(a, R.id.btn_next);
        type(a, "6", "16");
        click(a, R.id.btn_previous);
        click(a, R.id.btn_next);
        assertEquals("16", text(a, R.id.et_2));
        click(a, R.id.btn_next);
        click(a, R.id.btn_previous);
        assertEquals("6", text(a, R.id.et_1));
        click(a, R.id.btn_next);
        click(a, R.id.answerB);
        click(a, R.id.btn_next);
        assertEquals(View.VISIBLE, vis(a, R.id.tv_nozuoda));
        click(a, R.id.btn_next);
        assertEquals("您答对了4道题目，答错了1道题目。是否查看错题？", message());
        // Confirming narrows the list to the single wrong question, which was answered A against
        // the key B. The chosen A stays checked.
        press("确定");
        assertEquals("/1", text(a, R.id.stotal));
        assertEquals("正确答案是：B", text(a, R.id.tv_daan));
        assertTrue(checked(a, R.id.answerA));
        click(a, R.id.btn_next);
        // Next on the last review question asks whether to exit. Confirming finishes the activity
        // and logs an ExamExit event.
        assertEquals("已经到达最后一题，是否退出？", message());
        press("确定");
        assertTrue(a.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.startsWith("event ExamExit")));
    }

    @Test
    public void examIsTimedScoredTwiceAndNarrowedListRefusesExamMode() {
        ExamActivity a = start("ernianji_01");
        // Practice answers carry over when exam mode starts: question 1 still shows A, and the
        // clock starts at 06:00.
        click(a, R.id.answerA);
        for (int i = 0; i < 3; i++) click(a, R.id.btn_next);
        click(a, R.id.answerB);
        click(a, R.id.tv_kaoshi);
        assertTrue(checked(a, R.id.answerA));
        assertEquals("考试模式", text(a, R.id.tv_kaoshi));
        assertEquals(View.VISIBLE, vis(a, R.id.tv_time));
        assertEquals("06:00", text(a, R.id.tv_time));
        click(a, R.id.answerA);
        click(a, R.id.btn_next);
        type(a, "42");
        click(a, R.id.btn_next);
        type(a, "6", "20", "5");
        click(a, R.id.btn_next);
        click(a, R.id.answerA);
        click(a, R.id.btn_next);
        // Four questions score 25 points each. Answers A, 42 and A are right, and the fill-in 6,
        // 20, 5 misses the key 6#20#56, giving 3 × 25 = 75.0. The mode then returns to practice
        // and the timer is hidden.
        assertEquals("您这次考试的得分：75.0分，答对了3道题目，答错了1道题目。是否查看错题？", message());
        assertEquals("练习模式", text(a, R.id.tv_kaoshi));
        assertEquals(View.INVISIBLE, vis(a, R.id.tv_time));
        press("取消");

        // A second exam restarts at question 1 and keeps the earlier answers. Changing only
        // question 1 to B therefore leaves 2 right and 2 wrong.
        click(a, R.id.tv_kaoshi);
        assertEquals("1", text(a, R.id.scur));
        click(a, R.id.answerB);
        // After 359 of the 360 seconds no dialog is showing and the clock reads 00:01. Two more
        // seconds run the clock out, and the paper is scored 50.0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(359));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("00:01", text(a, R.id.tv_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("您这次考试的得分：50.0分，答对了2道题目，答错了2道题目。是否查看错题？", message());
        press("确定");
        assertEquals("/2", text(a, R.id.stotal));
        assertEquals("三四十二，两个算式的积都是12。", text(a, R.id.explaination));
        // During review of the narrowed list, the toggle stays in practice mode with the timer
        // hidden.
        click(a, R.id.tv_kaoshi);
        assertEquals("练习模式", text(a, R.id.tv_kaoshi));
        assertEquals(View.INVISIBLE, vis(a, R.id.tv_time));
    }

    @Test
    public void reviewShowsAndHidesAnswerAndKeepsLastFillIn() {
        ExamActivity a = start("sannianji_01");
        // sannianji_01: choosing C on question 1 and B on question 3, with the rest blank, gives
        // three right and one wrong.
        click(a, R.id.answerC);
        click(a, R.id.btn_next);
        click(a, R.id.btn_next);
        click(a, R.id.answerB);
        click(a, R.id.btn_next);
        click(a, R.id.btn_next);
        assertEquals("您答对了3道题目，答错了1道题目。是否查看错题？", message());
        press("确定");
        opensPhoto(a, R.id.img_daan, "pic_a1", R.drawable.pic_a1);
        // btn_right reveals the explanation and swaps itself for btn_left. btn_left hides the
        // answer picture and the explanation again.
        click(a, R.id.btn_right);
        assertEquals(View.VISIBLE, vis(a, R.id.explaination));
        assertEquals(View.VISIBLE, vis(a, R.id.btn_left));
        assertEquals(View.GONE, vis(a, R.id.btn_right));
        click(a, R.id.btn_left);
        assertEquals(View.GONE, vis(a, R.id.img_daan));
        assertEquals(View.GONE, vis(a, R.id.explaination));
        assertEquals(View.GONE, vis(a, R.id.btn_left));
        assertEquals(View.VISIBLE, vis(a, R.id.btn_right));
        assertEquals(View.VISIBLE, vis(a, R.id.ll_tk));
        // Typing 3 and 3 into the wrong fill-in question during review corrects it, so finishing
        // reports every answer right.
        type(a, "3", "3");
        click(a, R.id.btn_next);
        assertEquals("恭喜你全部回答正确！", message());
    }

    @Test
    public void draftPadBannerShareAndClosing() {
        ActivityController<ExamActivity> c = build("yinianji_01");
        ExamActivity a = c.get();
        assertSame(a.bannerContainer4, a.bannerContainer);
        a.bannerContainer4.setVisibility(View.VISIBLE);
        // adFree is read on resume, so the banner, forced visible beforehand, must be hidden
        // afterwards.
        AppConfig.getInstance().adFree = true;
        c.pause().resume();
        assertEquals(View.GONE, a.bannerContainer4.getVisibility());

        click(a, R.id.img_caogao);
        ScratchPad pad = (ScratchPad) ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing());
        long t = SystemClock.uptimeMillis();
        // A down event followed by a move on drawView must leave a non-empty path.
        pad.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 60, 0));
        assertFalse(pad.drawView.path.isEmpty());
        ((ViewGroup) ((ViewGroup) pad.drawView.getParent()).getChildAt(0)).getChildAt(1).performClick();
        assertFalse(pad.isShowing());

        assertTrue(a.findViewById(R.id.btn_left).performLongClick());
        assertTrue(a.findViewById(R.id.btn_right).performLongClick());
        assertEquals(Intent.ACTION_SEND, shadowOf(a).getNextStartedActivity().getAction());
        // Status 2 from the share path or the ad path does not finish the activity while
        // finishAfterAd is unset.
        a.onShareStatus(2);
        a.showAdFromMain(new AdEvent(2));
        assertFalse(a.isFinishing());

        // Each closer runs on a fresh activity: back button, back key, share status -3, ad event
        // 3, or ad event 2 with finishAfterAd set.
        List<Consumer<ExamActivity>> closers = List.of(e -> click(e, R.id.btn_back), ExamActivity::onBackPressed,
                e -> e.onShareStatus(-3), e -> e.showAdFromMain(new AdEvent(3)),
                e -> { e.finishAfterAd = true; e.showAdFromMain(new AdEvent(2)); });
        for (Consumer<ExamActivity> close : closers) {
            ExamActivity e = start("yinianji_01");
            close.accept(e);
            assertTrue(e.isFinishing());
        }
    }

    @Test
    public void loaderReadsTablesAndMissingTableLeavesEmptyScreen() {
        // Item 2 has type 2, and its answer holds three '#'-separated parts, one for each of its
        // three boxes. selectedOption starts at -1 while a question is unanswered.
        List<QuestionItem> items = new QuestionLoader().load("ernianji_01");
        assertEquals(4, items.size());
        assertEquals("6#20#56", items.get(2).answer);
        assertEquals(2, items.get(2).type);
        assertEquals(-1, items.get(0).selectedOption);
        // An unknown table or a null name returns null rather than an empty list.
        assertNull(new QuestionLoader().load("no_such_table"));
        assertNull(new QuestionLoader().load(null));
        // Each grade from AppUtils.getGrades must have at least one paper whose first column names
        // a table that loads questions.
        for (String grade : AppUtils.getGrades()) {
            List<String[]> papers = new QuestionLoader().loadPapers(grade);
            assertFalse(grade, papers.isEmpty());
            assertFalse(grade, new QuestionLoader().load(papers.get(0)[0]).isEmpty());
        }

        // A missing table leaves questions null. The title still shows, the toggle stays in
        // practice mode, and resume and back still work.
        ActivityController<ExamActivity> c = build("no_such_table");
        ExamActivity a = c.get();
        assertNull(a.questions);
        assertEquals("试卷 no_such_table", text(a, R.id.tv_title));
        click(a, R.id.tv_kaoshi);
        assertEquals("练习模式", text(a, R.id.tv_kaoshi));
        AppConfig.getInstance().adFree = true;
        c.pause().resume();
        click(a, R.id.btn_back);
        assertTrue(a.isFinishing());
    }
}
