/*
 * Reads an attempt's score, letting ResultsAdapter find the best score in its list.
 */
package app.quiz.ui;

import java.util.function.ToIntFunction;

import app.data.QuizAttempt;

public final class ScoreExtractor implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((QuizAttempt) obj).score;
    }
}
