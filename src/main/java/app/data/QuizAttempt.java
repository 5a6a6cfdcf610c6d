package app.data;

import java.time.LocalDateTime;

/**
 * One row of quiz_details: a finished quiz. score holds the row id once read back, so the highest
 * score is the latest attempt; the quiz's own score is points.
 */
public final class QuizAttempt {

    public int score;
    public final int quizId;
    public final String title;
    public final int categoryId;
    public final String category;
    public final int completed;
    public final int totalQuestions;
    public final double timePerQuestion;
    public final LocalDateTime startedAt;
    public final LocalDateTime finishedAt;
    public final double attempts;
    public final double retries;
    public final int answered;
    public final int unanswered;
    public final int skippedAnswers;
    public final int correctAnswers;
    public final int wrongAnswers;
    public final double points;
    public final double percentage;
    public final String grade;

    public QuizAttempt(int quizId, String title, int categoryId, String quizType, int timed, int totalQuestions,
                       double timePerQuestion, LocalDateTime startedAt, LocalDateTime finishedAt,
                       double marksPerQuestion, double negativeMarks, int attempted, int unattempted, int skipped,
                       int correct, int wrong, double points, double percentage, String grade) {
        this.quizId = quizId;
        this.title = title;
        this.categoryId = categoryId;
        this.category = quizType;
        this.completed = timed;
        this.totalQuestions = totalQuestions;
        this.timePerQuestion = timePerQuestion;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.attempts = marksPerQuestion;
        this.retries = negativeMarks;
        this.answered = attempted;
        this.unanswered = unattempted;
        this.skippedAnswers = skipped;
        this.correctAnswers = correct;
        this.wrongAnswers = wrong;
        this.points = points;
        this.percentage = percentage;
        this.grade = grade;
    }
}
