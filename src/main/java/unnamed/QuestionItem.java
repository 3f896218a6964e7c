package unnamed;

/**
 * One question of a paper as ExamActivity reads it. type: 0 choice, 2 fill-in, 3 true/false,
 * 4 no answer. Options and fill-in answers are joined by "#"; a picture "0" means none.
 */
public class QuestionItem {
    public String questionId;
    public String sectionName;
    public String content;
    public String options;
    public String optionCount;
    public int type;
    public String answer;
    /** Typed fill-in answers, "#"-joined. */
    public String userAnswer;
    /** Checked option index, -1 when none. */
    public int selectedOption = -1;
    public String score;
    public String totalScore;
    public String explanation;
    public String questionPic;
    public String answerPic;
}
