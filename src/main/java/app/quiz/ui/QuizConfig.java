package app.quiz.ui;

import java.time.LocalDateTime;

/** One quiz: which category and file, its type and options, and after finishQuiz its result. */
public class QuizConfig {
    public int id, categoryId, limit, totalQuestions, durationMinutes, timePerQuestion;
    public String name, fileName, quizType = "default", difficulty = "Easy", grade;
    public boolean shuffle, timed;
    public double marksPerQuestion = 1, negativeMarks, totalMarks, score, percentage;
    public int attemptedCount, unattemptedCount, skippedCount, correctCount, wrongCount;
    public LocalDateTime startTime, endTime;
}
