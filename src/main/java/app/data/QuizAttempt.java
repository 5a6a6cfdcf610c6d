/*
 * Carries every column of one quiz_details row as a field. The constructor takes them in the same
 * order QuizDetailsDao binds them, so the two must change together. Only score is mutable, because
 * the row id is assigned after the row is read back. Counts and marks are stored exactly as
 * passed; nothing here computes or checks them.
 */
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
    /**
     * For attempts whose quizType is "mock", this holds the mock test id, which MockTestDao and
     * QuizDetailsDao match on.
     */
    public final int categoryId;
    public final String quizType;
    public final int timed;
    public final int totalQuestions;
    public final double timePerQuestion;
    public final LocalDateTime startedAt;
    public final LocalDateTime finishedAt;
    public final double marksPerQuestion;
    public final double negativeMarks;
    public final int attempted;
    public final int unattempted;
    public final int skipped;
    public final int correct;
    public final int wrong;
    /**
     * Written to the table's score column by QuizDetailsDao.
     */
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
        this.quizType = quizType;
        this.timed = timed;
        this.totalQuestions = totalQuestions;
        this.timePerQuestion = timePerQuestion;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.marksPerQuestion = marksPerQuestion;
        this.negativeMarks = negativeMarks;
        this.attempted = attempted;
        this.unattempted = unattempted;
        this.skipped = skipped;
        this.correct = correct;
        this.wrong = wrong;
        this.points = points;
        this.percentage = percentage;
        this.grade = grade;
    }
}
