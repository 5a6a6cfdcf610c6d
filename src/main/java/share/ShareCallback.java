package share;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

/** Shares the app's store link or one question. */
public interface ShareCallback {
    void shareAppLink();

    void shareMcq(McqQuestion question);
}
