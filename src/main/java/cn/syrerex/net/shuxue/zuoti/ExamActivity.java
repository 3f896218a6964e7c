/*
 * Runs a quiz screen over a question list loaded by table name. It shows one question at a time as
 * a choice, fill-in, true/false or no-answer layout, and stores each answer back into its
 * QuestionItem. At the end it marks the whole list and reports the result. The listener classes
 * get this activity and work through the static access methods below, so they share currentIndex,
 * currentQuestion, questions, showAnswer, examMode and the countdown timer with the private
 * methods here. Exam mode starts over at the first question with a countdown of 1.5 minutes per
 * question. When the last question is marked in exam mode, the screen drops back to practice mode
 * and shows the score.
 */
package cn.syrerex.net.shuxue.zuoti;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.AllCorrectListener;
import unnamed.AnswerCheckListener;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.BackClickListener;
import unnamed.DialogUtils;
import unnamed.ExamDraftClickListener;
import unnamed.ExamCountDownTimer;
import unnamed.ExitConfirmListener;
import unnamed.LeftClickListener;
import unnamed.ExamLeftLongClickListener;
import unnamed.LogUtil;
import unnamed.ModeClickListener;
import unnamed.NextClickListener;
import unnamed.PreviousClickListener;
import unnamed.QuestionItem;
import unnamed.QuestionLoader;
import unnamed.RightClickListener;
import unnamed.RightLongClickListener;
import unnamed.ShowWrongAnswersListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WrongAnswersListener;

/**
 * Handles clicks only for the question and answer images; every other button gets its own listener
 * object in onCreate.
 */
public class ExamActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ExamActivity";

    public TextView sectionName;
    public TextView scoreView;
    public TextView currentIndexView;
    public TextView totalView;
    public TextView questionView;
    /**
     * Holds exactly four buttons in A to D order, so a button's index equals selectedOption and
     * the digit strings "0" to "3" that choice answers use.
     */
    public RadioButton[] optionButtons;
    public RadioGroup optionGroup;
    public LinearLayout blankLayout;
    public EditText blankInput1;
    public EditText blankInput2;
    public EditText blankInput3;
    public EditText blankInput4;
    public EditText blankInput5;
    public EditText blankInput6;
    public ImageView questionImage;
    public ImageView answerImage;
    public String questionImageId;
    public String answerImageId;
    public TextView answerView;
    public TextView explanationView;
    public TextView noAnswerView;
    /**
     * Starts at 1 only until onCreate loads the list; from then on it is a zero-based index into
     * questions, and the counter view shows it plus one.
     */
    public int currentIndex = 1;
    public boolean showAnswer;
    /**
     * Listeners reach this list through getQuestions; it is null when the loader returns nothing
     * for the table.
     */
    public List<QuestionItem> questions;
    /*原始题目数量*/
    public int originalCount;
    /*题目数量*/
    public int questionCount;
    /*总分*/
    public int totalScore;
    /*错题分数*/
    public double wrongScore;
    /**
     * Set by collectWrongAnswers to whether the list it marked still has the size it had at load
     * time.
     */
    public boolean allQuestions;
    public QuestionItem currentQuestion;
    public String title;
    public TextView timeView;
    public TextView modeView;
    public boolean examMode;
    public CountDownTimer countDownTimer;
    /**
     * Cleared whenever startTimer runs; outside this class it is written only through
     * setTimerStarted.
     */
    public boolean timerStarted;
    /**
     * Taken in onCreate and handed to AppUtils.recordExit when the screen is left.
     */
    public long startTime;
    public boolean needCover;
    /**
     * Separates option texts and blank answers; split treats it as a regex, and "#" has no special
     * meaning there, so it matches literally.
     */
    public static final String SEPARATOR = "#";
    /**
     * A questionPic equal to this means the question has no picture.
     */
    public static final String DEFAULT_VALUE = "0";
    public TextView leftButton;
    public TextView rightButton;

    /**
     * These static accessors let the listener classes reach private members and fields; each
     * setter returns the value it stored, the same way an assignment expression does.
     */
    public static void accessQuitExam(ExamActivity activity) {
        activity.quitExam();
    }

    public static TextView getTimeView(ExamActivity activity) {
        return activity.timeView;
    }

    public static void accessToggleMode(ExamActivity activity) {
        activity.toggleMode();
    }

    public static TextView getModeView(ExamActivity activity) {
        return activity.modeView;
    }

    public static boolean setShowAnswer(ExamActivity activity, boolean value) {
        activity.showAnswer = value;
        return value;
    }

    public static RadioGroup getOptionGroup(ExamActivity activity) {
        return activity.optionGroup;
    }

    public static void accessShowNext(ExamActivity activity) {
        activity.showNext();
    }

    public static int getCurrentIndex(ExamActivity activity) {
        return activity.currentIndex;
    }

    public static QuestionItem setCurrentQuestion(ExamActivity activity, QuestionItem value) {
        activity.currentQuestion = value;
        return value;
    }

    public static int setCurrentIndex(ExamActivity activity, int value) {
        activity.currentIndex = value;
        return value;
    }

    public static boolean setTimerStarted(ExamActivity activity, boolean value) {
        activity.timerStarted = value;
        return value;
    }

    public static void accessCancelTimer(ExamActivity activity) {
        activity.cancelTimer();
    }

    public static int setQuestionCount(ExamActivity activity, int value) {
        activity.questionCount = value;
        return value;
    }

    public static List getQuestions(ExamActivity activity) {
        return activity.questions;
    }

    public static boolean setExamMode(ExamActivity activity, boolean value) {
        activity.examMode = value;
        return value;
    }

    public static void accessShowQuestion(ExamActivity activity, QuestionItem item) {
        activity.showQuestion(item);
    }

    public static TextView getLeftButton(ExamActivity activity){return  activity.leftButton;}

    public static TextView getRightButton(ExamActivity activity){return  activity.rightButton;}

    public static RadioButton[] getOptionButtons(ExamActivity activity){return activity.optionButtons;}

    public static void accessShowPrevious(ExamActivity activity){activity.showPrevious();}

    public static void accessRestoreSelectedOption(ExamActivity activity){activity.restoreSelectedOption();}

    public static void accessDismissResult(ExamActivity activity){activity.dismissResult();}

    /**
     * Switching modes is allowed only while the full question list is loaded, so an exam is never
     * timed on a narrowed list or on a table that failed to load.
     */
    private void toggleMode() {
        /*只有做全部题目时才能切换模式*/
        if (questions == null || originalCount != questionCount) {
            return;
        }
        examMode = !examMode;
        if (examMode) {
            modeView.setText("考试模式");
            // Exam mode always restarts at the first question with answers hidden, so the
            // countdown covers the whole list.
            currentIndex = 0;
            showAnswer = false;
            currentQuestion = questions.get(currentIndex);
            showQuestion(currentQuestion);
            // Re-checks any option chosen earlier, because selections live in the QuestionItem
            // objects and survive a mode switch.
            restoreSelectedOption();
            timeView.setVisibility(View.VISIBLE);
            startTimer(calculateDuration());
        } else {
            modeView.setText("练习模式");
            timeView.setVisibility(View.INVISIBLE);
            cancelTimer();
        }

    }

    /**
     * A new countdown is built only when none exists; cancelTimer nulls the field, which lets the
     * next exam start a fresh one. It ticks every 1000 ms.
     */
    private void startTimer(long duration) {
        timerStarted = false;
        if (countDownTimer == null) {
            countDownTimer = new ExamCountDownTimer(this, duration, 1000);
            countDownTimer.start();
        }
    }

    /**
     * For example, 20 questions give 20 × 1.5 × 60 × 1000 = 1,800,000 ms, which is 30 minutes. The
     * product is computed in float, cast to int and then widened to long. A null or empty list
     * gives 0.
     */
    private long calculateDuration() {
        if (questions == null || questions.size() == 0) {
            return 0;
        }
        /*每道题1.5分钟*/
        return (int) (questions.size() * 1.5f * 60 * 1000);
    }

    /**
     * Reached from the back key and through accessQuitExam; it logs how long the screen was open
     * and then finishes it.
     */
    private void quitExam() {
        AppUtils.recordExit(startTime);
        exitActivity();
    }

    /**
     * For example, a total of 100 with two wrong 5-point questions gives 90.0. wrongScore is reset
     * and summed in collectWrongAnswers.
     */
    private double calculateScore() {
        return totalScore - wrongScore;
    }

    /**
     * Does nothing on the first question. Otherwise the typed blanks are saved before going back.
     */
    private void showPrevious() {
        if (currentIndex > 0) {
            // The blanks must be saved before the index moves, because saveBlankAnswers writes
            // into the item at the index it is given.
            saveBlankAnswers(currentIndex);
            currentIndex--;
            currentQuestion = questions.get(currentIndex);
            showQuestion(currentQuestion);
            restoreSelectedOption();
            currentIndexView.setText(currentIndex + 1 + "");
            scoreView.setText("[" + currentQuestion.score + "分]");
        }
    }

    /**
     * Does anything only when the option group is showing, that is for choice and true/false
     * questions.
     */
    private void restoreSelectedOption() {
        if (optionGroup.getVisibility() == View.VISIBLE) {
            // Clearing first keeps the previous question's check from carrying over;
            // selectedOption -1 means nothing was chosen, and any other value picks one of the
            // four buttons.
            optionGroup.clearCheck();
            if (currentQuestion.selectedOption != -1) {
                optionButtons[currentQuestion.selectedOption].setChecked(true);
            }
        }
    }

    /**
     * Before the last question, the typed blanks are saved and the view advances. On the last
     * question the blanks are saved too and the whole list is marked instead.
     */
    private void showNext() {
        // The bound is questionCount, not questions.size(), so a listener that changes
        // questionCount also moves where the list ends.
        if (currentIndex < questionCount - 1) {
            saveBlankAnswers(currentIndex);
            currentQuestion = questions.get(++currentIndex);
            showQuestion(currentQuestion);
            restoreSelectedOption();
            currentIndexView.setText(currentIndex + 1 + "");
            scoreView.setText("[" + currentQuestion.score + "分]");
        } else if (currentIndex == questionCount - 1 && showAnswer) {
            // With answers already showing, the list has been marked before, so the last question
            // only offers to leave.
            DialogUtils.showConfirmDialog(this, "已经到达最后一题，是否退出？", new ExitConfirmListener(this));
        } else {
            // The final question's blanks are saved here too, or its typed answer would be missing
            // when the list is marked.
            saveBlankAnswers(currentIndex);
            List<Integer> wrongIndexes = collectWrongAnswers(questions);
            // Null means the list was empty and there is nothing to report.
            if (wrongIndexes == null) {
                return;
            } else if (wrongIndexes.size() == 0) {
                // In exam mode the full total is shown, since no question lost points.
                DialogUtils.showConfirmDialog(this,
                        !examMode ? "恭喜你全部回答正确！" : "恭喜你全部回答正确！得分：" + totalScore,
                        new AllCorrectListener(this)
                );
                return;
            }
            //弹出一个对话框，包含答错的题目数量
            if (examMode && questions != null && wrongIndexes != null && questions.size() == originalCount) {
                // Leaving exam mode before the dialog stops the countdown, so it cannot fire after
                // the exam is marked.
                examMode = false;
                modeView.setText("练习模式");
                timeView.setVisibility(View.INVISIBLE);
                cancelTimer();
                //在完成考试之后显示得分
                DialogUtils.showConfirmDialog(this,
                        "您这次考试的得分：" + calculateScore() + "分，答对了" + (questions.size() - wrongIndexes.size()) + "道题目，答错了" + wrongIndexes.size() + "道题目。是否查看错题？",
                        new ShowWrongAnswersListener(this, wrongIndexes)
                );
            } else {
                //弹出一个对话框，包含答错的题目数量
                DialogUtils.showConfirmDialog(this,
                        "您答对了" + (questions.size() - wrongIndexes.size()) + "道题目，答错了" + wrongIndexes.size() + "道题目。是否查看错题？",
                        new WrongAnswersListener(this, wrongIndexes)
                );
            }
        }
    }

    /**
     * Does nothing when no timer exists, so the mode switch, the end of an exam and onDestroy can
     * each call it without checking first.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Delivered on the main thread, so the activity can be finished directly. STATUS_ERROR and
     * STATUS_LIMIT_REACHED always close the screen. STATUS_FAIL closes it only when finishAfterAd is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void showAdFromMain(AdEvent adEvent){
        if(adEvent == null){
            return;
        }
        switch (adEvent.getType()){
            case STATUS_ERROR :
                exitActivity();
                break;

            case STATUS_FAIL :
                finishIfRequested();
                break;

            case STATUS_LIMIT_REACHED :
                exitActivity();
                break;

            default:break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page to the Umeng analytics SDK; it is paired with the onPause call below.
        MobclickAgent.onResume(this);
        // When ads are turned off, the banner is hidden every time the screen resumes. A table
        // that failed to load leaves no banner to hide.
        if(AppConfig.getInstance().adFree && bannerContainer4 != null){
            if(bannerContainer4.getVisibility() == View.VISIBLE){
                bannerContainer4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        /*活动销毁的时候定时器也要取消，不要丢在内存里*/
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so leaving always goes through quitExam and its exit record.
        quitExam();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is read: 4399 finishes this screen and any other code is ignored.
        switch (resultCode) {
            case 4399:
                this.exitActivity();
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_daan:
                // The id is filled in only when showQuestion displays an answer picture, so before
                // that the click does nothing.
                if(answerImageId == null){
                    return;
                }
                Intent intent = new Intent(this,PhotoViewActivity.class);
                intent.putExtra("picId",answerImageId);
                startActivity(intent);
                break;
            case R.id.img_ti:
                // Set only when a question with a picture has been shown.
                if(questionImageId == null){
                    return;
                }
                Intent intent2 = new Intent(this,PhotoViewActivity.class);
                intent2.putExtra("picId",questionImageId);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        // Taken before the load so the exit record also covers a table that fails to load.
        startTime = System.currentTimeMillis();
        TextView tvTitle = findViewById(R.id.tv_title);
        title = getIntent().getStringExtra("title");
        if (title != null) {
            tvTitle.setText(title);
        }
        needCover = getIntent().getBooleanExtra("needCover", false);

        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new BackClickListener(this));

        timeView = findViewById(R.id.tv_time);
        modeView = findViewById(R.id.tv_kaoshi);
        modeView.setOnClickListener(new ModeClickListener(this));
        String tableName = getIntent().getStringExtra("tableName");
        QuestionLoader ql = new QuestionLoader();
        questions = ql.load(tableName);
        // Returning here skips all view binding and listener setup below, so only the title, the
        // back button and the mode label are active.
        if (questions == null) {
            return;
        }
        questionCount = questions.size();
        originalCount = questionCount;
        // Moves from the field default of 1 to the zero-based first question.
        currentIndex = 0;
        showAnswer = false;

        questionView = findViewById(R.id.question);
        // The four buttons must stay in this order, because getAnswerText, restoreSelectedOption
        // and the marking code all treat the button index as the answer digit.
        optionButtons = new RadioButton[4];
        optionButtons[0] = findViewById(R.id.answerA);
        optionButtons[1] = findViewById(R.id.answerB);
        optionButtons[2] = findViewById(R.id.answerC);
        optionButtons[3] = findViewById(R.id.answerD);

        blankLayout = this.findViewById(R.id.ll_tk);
        blankInput1 = findViewById(R.id.et_1);
        blankInput2 = findViewById(R.id.et_2);
        blankInput3 = findViewById(R.id.et_3);
        blankInput4 = findViewById(R.id.et_4);
        blankInput5 = findViewById(R.id.et_5);
        blankInput6 = findViewById(R.id.et_6);

        questionImage = findViewById(R.id.img_ti);
        answerImage = findViewById(R.id.img_daan);
        questionImage.setOnClickListener(this);
        answerImage.setOnClickListener(this);

        Button btnNext = findViewById(R.id.btn_next);
        Button btnPrevious = findViewById(R.id.btn_previous);

        ImageView btnDraft = findViewById(R.id.img_caogao);
        btnDraft.setOnClickListener(new ExamDraftClickListener(this));

        currentIndexView = findViewById(R.id.scur);
        totalView = findViewById(R.id.stotal);
        sectionName = findViewById(R.id.sname);
        scoreView = findViewById(R.id.sscore);
        answerView = findViewById(R.id.tv_daan);
        explanationView = findViewById(R.id.explaination);
        noAnswerView = findViewById(R.id.tv_nozuoda);
        optionGroup = findViewById(R.id.radioGroup);

        btnNext.setOnClickListener(new NextClickListener(this));
        btnPrevious.setOnClickListener(new PreviousClickListener(this));
        optionGroup.setOnCheckedChangeListener(new AnswerCheckListener(this));
        currentQuestion = questions.get(0);//一定从零开始
        // The total score comes from the first item only and must parse as an integer; otherwise
        // parseInt throws and onCreate fails.
        totalScore = Integer.parseInt(currentQuestion.totalScore);
        // Must run after every view above is bound, because showQuestion writes to all of them.
        showQuestion(currentQuestion);

        AppUtils.recordPage(this, TAG);
        // Assigned only on a successful load, which is why onResume checks it for null.
        bannerContainer4 = findViewById(R.id.banner_container);
        showBannerAd(bannerContainer4);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        // By default only the right button shows. Both are hidden when ads are off, or when the
        // device check and the config both ask for it.
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new LeftClickListener(this));
        rightButton.setOnClickListener(new RightClickListener(this));
        leftButton.setOnLongClickListener(new ExamLeftLongClickListener(this));
        rightButton.setOnLongClickListener(new RightLongClickListener(this));
        if (AppConfig.getInstance().adFree) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        } else {
            if (DeviceUtils.checkHideButtons() && AppConfig.getInstance().hideButtonsEnabled()) {
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits on the separator and puts a new line and (A) to (D) before the first four parts; any
     * further parts are appended without a label. For example, "1#2#3#4" becomes
     * "\n(A)1\n(B)2\n(C)3\n(D)4".
     */
    private String formatOptions(String options) {
        StringBuilder sb = new StringBuilder();
        String[] texts = options.split(SEPARATOR);
        for (int i = 0; i < texts.length; i++) {
            switch (i) {
                case 0:
                    texts[0] = "\n" + "(A)" + texts[0];
                    break;
                case 1:
                    texts[1] = "\n" + "(B)" + texts[1];
                    break;
                case 2:
                    texts[2] = "\n" + "(C)" + texts[2];
                    break;
                case 3:
                    texts[3] = "\n" + "(D)" + texts[3];
                    break;
                default:
                    break;
            }
            sb.append(texts[i]);
        }
        return sb.toString();
    }

    /**
     * Maps a choice answer "0" to "3" to A to D, and a true/false answer "0" or "1" to 错 or 对.
     * Other types, and answers outside those digits, give an empty string, so a fill-in answer is
     * shown only through its explanation and answer picture.
     */
    private String getAnswerText(QuestionItem item) {
        String correctAnswer = "";
        switch (item.type) {
            case 0:
                if (item.answer.equals("0")) {
                    correctAnswer = "正确答案是：" + "A";
                } else if (item.answer.equals("1")) {
                    correctAnswer = "正确答案是：" + "B";
                } else if (item.answer.equals("2")) {
                    correctAnswer = "正确答案是：" + "C";
                } else if (item.answer.equals("3")) {
                    correctAnswer = "正确答案是：" + "D";
                }
                break;
            case 3:
                if (item.answer.equals("0")) {
                    correctAnswer = "正确答案是：" + "错";
                } else if (item.answer.equals("1")) {
                    correctAnswer = "正确答案是：" + "对";
                }
                break;
            default:
                break;
        }
        return correctAnswer;
    }

    /**
     * Button 0 is 错 and button 1 is 对, so selectedOption 0 or 1 lines up with the answer strings
     * "0" and "1" used in marking.
     */
    private void setTrueFalseOptions(QuestionItem item) {
        optionButtons[0].setVisibility(View.VISIBLE);
        optionButtons[1].setVisibility(View.VISIBLE);
        optionButtons[2].setVisibility(View.GONE);
        optionButtons[3].setVisibility(View.GONE);
        optionButtons[0].setText("错");
        optionButtons[1].setText("对");
    }

    /**
     * optionCount "1" to "6" shows that many inputs, counting from the first; for example "3"
     * shows inputs 1 to 3 and hides 4 to 6. Any other value clears the texts but leaves each
     * input's visibility as it was.
     */
    private void setBlankVisibility(QuestionItem item) {
        //设置输入框可见性的时候记得清空输入框原有的存留
        blankInput1.setText("");
        blankInput2.setText("");
        blankInput3.setText("");
        blankInput4.setText("");
        blankInput5.setText("");
        blankInput6.setText("");
        int index = -1;
        switch (item.optionCount) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
            case "4":
                index = 3;
                break;
            case "5":
                index = 4;
                break;
            case "6":
                index = 5;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                blankInput1.setVisibility(View.VISIBLE);
                blankInput2.setVisibility(View.GONE);
                blankInput3.setVisibility(View.GONE);
                blankInput4.setVisibility(View.GONE);
                blankInput5.setVisibility(View.GONE);
                blankInput6.setVisibility(View.GONE);
                break;
            case 1:
                blankInput1.setVisibility(View.VISIBLE);
                blankInput2.setVisibility(View.VISIBLE);
                blankInput3.setVisibility(View.GONE);
                blankInput4.setVisibility(View.GONE);
                blankInput5.setVisibility(View.GONE);
                blankInput6.setVisibility(View.GONE);
                break;
            case 2:
                blankInput1.setVisibility(View.VISIBLE);
                blankInput2.setVisibility(View.VISIBLE);
                blankInput3.setVisibility(View.VISIBLE);
                blankInput4.setVisibility(View.GONE);
                blankInput5.setVisibility(View.GONE);
                blankInput6.setVisibility(View.GONE);
                break;
            case 3:
                blankInput1.setVisibility(View.VISIBLE);
                blankInput2.setVisibility(View.VISIBLE);
                blankInput3.setVisibility(View.VISIBLE);
                blankInput4.setVisibility(View.VISIBLE);
                blankInput5.setVisibility(View.GONE);
                blankInput6.setVisibility(View.GONE);
                break;
            case 4:
                blankInput1.setVisibility(View.VISIBLE);
                blankInput2.setVisibility(View.VISIBLE);
                blankInput3.setVisibility(View.VISIBLE);
                blankInput4.setVisibility(View.VISIBLE);
                blankInput5.setVisibility(View.VISIBLE);
                blankInput6.setVisibility(View.GONE);
                break;
            case 5:
                blankInput1.setVisibility(View.VISIBLE);
                blankInput2.setVisibility(View.VISIBLE);
                blankInput3.setVisibility(View.VISIBLE);
                blankInput4.setVisibility(View.VISIBLE);
                blankInput5.setVisibility(View.VISIBLE);
                blankInput6.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void setOptionTexts(QuestionItem item) {
        optionButtons[0].setText("");
        optionButtons[1].setText("");
        optionButtons[2].setText("");
        optionButtons[3].setText("");
        // Option texts in the item are joined by the separator, one part per button.
        String[] texts = item.options.split(SEPARATOR);
        int index = -1;
        // Only "2", "3" and "4" change the layout; any other count leaves the buttons' visibility
        // as the previous question set it, with empty text.
        switch (item.optionCount) {
            case "2":
                index = 0;
                break;
            case "3":
                index = 1;
                break;
            case "4":
                index = 2;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                optionButtons[0].setVisibility(View.VISIBLE);
                optionButtons[1].setVisibility(View.VISIBLE);
                optionButtons[2].setVisibility(View.GONE);
                optionButtons[3].setVisibility(View.GONE);
                // Texts are set only when the split gives at least as many parts as the count. For
                // example, count "3" with "x#y" leaves all three buttons blank.
                if (texts.length >= 2) {
                    optionButtons[0].setText(texts[0]);
                    optionButtons[1].setText(texts[1]);
                }
                break;
            case 1:
                optionButtons[0].setVisibility(View.VISIBLE);
                optionButtons[1].setVisibility(View.VISIBLE);
                optionButtons[2].setVisibility(View.VISIBLE);
                optionButtons[3].setVisibility(View.GONE);
                if (texts.length >= 3) {
                    optionButtons[0].setText(texts[0]);
                    optionButtons[1].setText(texts[1]);
                    optionButtons[2].setText(texts[2]);
                }
                break;
            case 2:
                optionButtons[0].setVisibility(View.VISIBLE);
                optionButtons[1].setVisibility(View.VISIBLE);
                optionButtons[2].setVisibility(View.VISIBLE);
                optionButtons[3].setVisibility(View.VISIBLE);
                if (texts.length >= 4) {
                    optionButtons[0].setText(texts[0]);
                    optionButtons[1].setText(texts[1]);
                    optionButtons[2].setText(texts[2]);
                    optionButtons[3].setText(texts[3]);
                }
                break;
            default:

                break;
        }
    }

    /**
     * 在切换到其他题目的时候记得把blankinput里面的文本更新到对应的item里面。
     * 可见输入框的文本用#连接起来
     **/
    private void saveBlankAnswers(int currentIndex) {
        // The first input overwrites the stored answer, and each later visible input is appended
        // after a "#". For example, 3 and 5 typed in two inputs store "3#5", which
        // collectWrongAnswers compares with the item's answer as an exact string. Each input's own
        // visibility is checked, not the visibility of the layout that holds them.
        if (blankInput1.getVisibility() == View.VISIBLE && blankInput1.getText() != null) {
            questions.get(currentIndex).userAnswer = blankInput1.getText().toString();
        }
        if (blankInput2.getVisibility() == View.VISIBLE && blankInput2.getText() != null && questions.get(currentIndex).userAnswer != null) {
            questions.get(currentIndex).userAnswer += "#" + blankInput2.getText().toString();
        }
        if (blankInput3.getVisibility() == View.VISIBLE && blankInput3.getText() != null && questions.get(currentIndex).userAnswer != null) {
            questions.get(currentIndex).userAnswer += "#" + blankInput3.getText().toString();
        }
        if (blankInput4.getVisibility() == View.VISIBLE && blankInput4.getText() != null && questions.get(currentIndex).userAnswer != null) {
            questions.get(currentIndex).userAnswer += "#" + blankInput4.getText().toString();
        }
        if (blankInput5.getVisibility() == View.VISIBLE && blankInput5.getText() != null && questions.get(currentIndex).userAnswer != null) {
            questions.get(currentIndex).userAnswer += "#" + blankInput5.getText().toString();
        }
        if (blankInput6.getVisibility() == View.VISIBLE && blankInput6.getText() != null && questions.get(currentIndex).userAnswer != null) {
            questions.get(currentIndex).userAnswer += "#" + blankInput6.getText().toString();
        }
    }

    private void showFillLayout(QuestionItem item) {
        optionGroup.setVisibility(View.GONE);
        // While answers are shown, the inputs are hidden so the answer text and picture take their
        // place.
        if (showAnswer) {
            blankLayout.setVisibility(View.GONE);
        } else {
            blankLayout.setVisibility(View.VISIBLE);
        }
        noAnswerView.setVisibility(View.GONE);
        // This clears all inputs; the saved answer is then put back into the visible ones.
        setBlankVisibility(item);
        if (item.userAnswer != null) {
            // String.split drops trailing empty parts, so "3#" fills only the first input and the
            // second stays empty after setBlankVisibility cleared it.
            String[] saved = item.userAnswer.split(SEPARATOR);
            EditText[] inputs = {blankInput1, blankInput2, blankInput3, blankInput4, blankInput5, blankInput6};
            for (int i = 0; i < saved.length && i < inputs.length; i++) {
                inputs[i].setText(saved[i]);
            }
        }
    }

    /**
     * Each layout method sets all three containers, so switching question types leaves exactly one
     * of them visible.
     */
    private void showTrueFalseLayout(QuestionItem item) {
        optionGroup.setVisibility(View.VISIBLE);
        blankLayout.setVisibility(View.GONE);
        noAnswerView.setVisibility(View.GONE);
        setTrueFalseOptions(item);
    }

    /**
     * A no-answer question shows only the notice; collectWrongAnswers never marks this type wrong.
     */
    private void showNoAnswerLayout(QuestionItem item) {
        noAnswerView.setVisibility(View.VISIBLE);
        optionGroup.setVisibility(View.GONE);
        blankLayout.setVisibility(View.GONE);
    }

    /**
     * The buttons' texts and count come from the item; any checked state is restored separately
     * through restoreSelectedOption.
     */
    private void showChoiceLayout(QuestionItem item) {
        optionGroup.setVisibility(View.VISIBLE);
        blankLayout.setVisibility(View.GONE);
        noAnswerView.setVisibility(View.GONE);
        setOptionTexts(item);

    }

    /**
     * 显示题目的内容
     */
    private void showQuestion(QuestionItem item) {
        sectionName.setText(item.sectionName);
        scoreView.setText("[" + item.score + "分]");
        // Shows a one-based position over questionCount; for example, index 0 of 12 reads "1" and
        // "/12".
        currentIndexView.setText(currentIndex + 1 + "");
        totalView.setText("/" + questionCount);
        questionView.setText(item.content);

        if (showAnswer) {
            explanationView.setVisibility(View.VISIBLE);
            explanationView.setText(item.explanation);
            answerView.setVisibility(View.VISIBLE);
            answerView.setText(getAnswerText(item));
        } else {
            explanationView.setVisibility(View.GONE);
            answerView.setVisibility(View.GONE);
        }

        if (item.questionPic.equals(DEFAULT_VALUE)) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            LogUtil.d("zkf", "题有图片，题号" + item.questionId);
            // The picture is looked up from its stored id through DeviceUtils.getDrawableId, and
            // the id is kept for the full-screen view opened in onClick.
            questionImage.setImageResource(DeviceUtils.getDrawableId(this, item.questionPic));
            questionImageId = item.questionPic;
        }

        // The answer image shows only while answers are shown.
        if (showAnswer) {
            if (item.answerPic.equals("0")) {
                answerImage.setVisibility(View.GONE);
            } else {
                answerImage.setVisibility(View.VISIBLE);
                answerImage.setImageResource(DeviceUtils.getDrawableId(this, item.answerPic));
                answerImageId = item.answerPic;
            }
        } else {
            answerImage.setVisibility(View.GONE);
        }

        // Type codes: 0 choice, 2 fill-in, 3 true/false, 4 no answer. Any other type leaves the
        // option and blank layouts as the previous question left them.
        switch (item.type) {
            case 0:
                showChoiceLayout(item);
                break;
            case 2:
                showFillLayout(item);
                break;
            case 3:
                showTrueFalseLayout(item);
                break;
            case 4:
                showNoAnswerLayout(item);
                break;
            default:
                break;
        }
    }

    /**
     * 收集所有答错的题目，累计错题的分数，将错题在列表里的位置存到wrongIndexes中
     */
    private List<Integer> collectWrongAnswers(List<QuestionItem> questionList) {
        // wrongScore is reset before anything else, so calculateScore never adds to a total left
        // from an earlier marking.
        wrongScore = 0;
        if (questionList == null | questionList.size() == 0) {
            return null;
        }
        if (questionList.size() == originalCount) {
            allQuestions = true;
        } else {
            allQuestions = false;
        }
        List<Integer> wrongIndexes = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            QuestionItem item = questionList.get(i);
            switch (item.type) {
                case 0:
                    /*判断正确答案是否和所选的选项相同*/
                    if (!item.answer.equals(item.selectedOption + "")) {
                        //错题就把它在全部题目中的位置index存到wrongIndexes里面
                        wrongIndexes.add(i);
                        // Points are parsed as doubles, so fractional scores add up exactly as
                        // stored; a score that is not numeric throws NumberFormatException.
                        wrongScore += Double.parseDouble(item.score);
                    }
                    break;
                case 2:
                    // A null userAnswer never equals the answer, so a fill-in that was never saved
                    // counts as wrong.
                    if (!item.answer.equals(item.userAnswer)) {
                        //错题就把它在全部题目中的位置index存到wrongIndexes里面
                        wrongIndexes.add(i);
                        wrongScore += Double.parseDouble(item.score);
                    }
                    break;
                // No-answer questions are never counted as wrong, and types not listed here are
                // skipped.
                case 4:
                    break;
                case 3:
                    if (!item.answer.equals(item.selectedOption + "")) {
                        //错题就把它在全部题目中的位置index存到wrongIndexes里面
                        wrongIndexes.add(i);
                        wrongScore += Double.parseDouble(item.score);
                    }
                    break;
                default:
                    break;
            }
        }
        // Holds positions in the list given, not question ids, and the wrong-answer listeners
        // receive them as they are.
        return wrongIndexes;
    }

    @Override
    public void onShareStatus(int status) {
        // STATUS_ERROR and STATUS_LIMIT_REACHED always close the screen. STATUS_FAIL closes it only
        // when finishAfterAd is set.
        switch (status) {
            case STATUS_ERROR:
                this.exitActivity();
                break;
            case STATUS_FAIL:
                this.finishIfRequested();
                break;
            case STATUS_LIMIT_REACHED:
                this.exitActivity();
                break;
            default:
                break;
        }
    }

    /**
     * A failed status closes the screen only when finishAfterAd is set.
     */
    private void finishIfRequested() {
        if (finishAfterAd) {
            exitActivity();
        }
    }

    /**
     * Read by finishIfRequested; nothing in this class sets it.
     */
    public boolean finishAfterAd;

    /**
     * Every path that closes the screen ends here.
     */
    private void exitActivity() {
        finish();
    }

    public boolean unusedFlag;
    public boolean unusedState;
    /**
     * Stays null when the question list fails to load, since onCreate returns before assigning it.
     */
    public FrameLayout bannerContainer4;

    /**
     * Reached through accessDismissResult; it hands a null callback to the inherited
     * shareWithCallback.
     */
    private void dismissResult() {
        this.shareWithCallback(null);
    }
}
