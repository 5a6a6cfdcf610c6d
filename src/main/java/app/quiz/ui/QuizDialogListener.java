/*
 * Applies the answer to the skipped-questions prompt by rewriting QuizFragment state, and both
 * answers set isTimeUp. Finishing locks the options and the skip button, sets isFinished, and
 * turns Next into an enabled red Finish button. Revisiting replaces the question list with the
 * skipped questions and restarts at index 0 with isPaused set. The isPaused flag makes
 * QuizClickListener's submit store answers by position in answeredQuestions.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.graphics.Color;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.quiz.QuizFragment;

/**
 * The answer to the skipped-questions prompt: action 0 finishes without them, any other value
 * goes back to them.
 */
public final class QuizDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final QuizFragment fragment;

    public QuizDialogListener(QuizFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // The dialog and which arguments are passed along, but neither handler reads them.
                finishWithoutSkipped(dialog, which);
                break;
            default:
                revisitSkipped(dialog, which);
        }
    }

    private void finishWithoutSkipped(DialogInterface dialog, int which) {
        fragment.isTimeUp = true;
        fragment.binding.skipButton.setEnabled(false);
        fragment.binding.nextButton.setText("Finish");
        fragment.binding.nextButton.setBackgroundColor(Color.RED);
        fragment.binding.nextButton.setTextColor(Color.WHITE);
        fragment.isFinished = true;
        // Next is re-enabled last, after its text and colors change, so its only remaining role is
        // the Finish action.
        fragment.binding.nextButton.setEnabled(true);

        fragment.binding.optionA.setClickable(false);
        fragment.binding.optionB.setClickable(false);
        fragment.binding.optionC.setClickable(false);
        fragment.binding.optionD.setClickable(false);
    }

    private void revisitSkipped(DialogInterface dialog, int which) {
        fragment.isTimeUp = true;
        fragment.isPaused = true;
        // The list is cleared before the skipped questions are copied in. skippedQuestions must
        // hold at least one question, or get(0) throws IndexOutOfBoundsException.
        fragment.questions.clear();
        fragment.questions.addAll(fragment.skippedQuestions);
        fragment.currentIndex = 0;
        fragment.currentQuestion = (McqQuestion) fragment.questions.get(0);
        fragment.nextQuestion();
    }
}
