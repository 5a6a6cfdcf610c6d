/*
 * Handles the four quiz buttons, picking a handler by action: 0 toggles the bookmark, 1 moves on,
 * 2 submits the checked option, and any other value skips. Every handler works on state held by
 * QuizFragment: preferences, binding views, the view model's counters and answers array,
 * currentIndex, skippedQuestions, and the skippedPromptShown and isPaused flags that
 * QuizDialogListener sets when skipped questions are revisited. Submit and skip both advance
 * currentIndex. Submit then calls checkQuizEnd, while skip and move-on call nextQuestion. For
 * categories above 3, move-on and skip act only when a_2.g returns true for the fragment's
 * context.
 */
package app.quiz.ui;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.quiz.QuizFragment;

import java.util.List;

public final class QuizClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick; 0, 1 and 2 each have their own, and every other value,
     * negative ones included, falls to skip.
     */
    public final int action;
    public final QuizFragment fragment;

    public QuizClickListener(QuizFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                handleFavoriteButtonClick();
                break;
            case 1:
                handleNavigateButtonClick();
                break;
            case 2:
                handleSubmitButtonClick();
                break;
            default:
                handleSkipButtonClick();
                break;
        }
    }

    private void handleFavoriteButtonClick() {
        // The bookmark flag is keyed by the question id as a string and defaults to 0 when absent.
        // The toggle direction follows this stored value, not currentQuestion's own favorite
        // field.
        int favoriteFlag = fragment.preferences.getInt(String.valueOf(fragment.currentQuestion.getId()), 0);

        ImageView imageView;
        if (favoriteFlag == 0) {
            fragment.currentQuestion.setFavorite(1);
            fragment.preferencesEditor.putInt(fragment.currentQuestion.getId() + "", fragment.currentQuestion.getFavorite());
            // The counter is shared by all questions in preferences, so bookmarking raises it by
            // one, for example from 4 to 5.
            int totalMcqs = fragment.preferences.getInt("total_mcqs_in_category", 0);
            totalMcqs++;
            fragment.preferencesEditor.putInt("total_mcqs_in_category", totalMcqs);
            imageView = fragment.binding.bookmarkButton;
            imageView.setImageResource(R.drawable.icon_favorites_card);
        } else {
            fragment.currentQuestion.setFavorite(0);
            fragment.preferencesEditor.putInt(fragment.currentQuestion.getId() + "", fragment.currentQuestion.getFavorite());
            int totalMcqs = fragment.preferences.getInt("total_mcqs_in_category", 0);
            totalMcqs--;
            // The decrement is written only when it stays non-negative: a stored 0 gives -1, which
            // is not written, so the counter remains 0.
            if (totalMcqs >= 0) {
                fragment.preferencesEditor.putInt("total_mcqs_in_category", totalMcqs);
            }
            imageView = fragment.binding.bookmarkButton;
            imageView.setImageResource(R.drawable.icon_favorites_card_outlined);
        }
        // A single apply call writes both the flag edit and the counter edit made in either
        // branch.
        fragment.preferencesEditor.apply();
    }

    private void handleNavigateButtonClick() {
        // Ignore taps that follow the previous one within 800 ms
        if (SystemClock.elapsedRealtime() - fragment.lastNextClickTime < 800) {
            return;
        }
        // The timestamp is taken before the category gate, so a tap that the gate rejects still
        // opens a new 800 ms window.
        fragment.lastNextClickTime = SystemClock.elapsedRealtime();

        // For categoryId 4 and above, moving on needs a_2.g to return true, and otherwise nothing
        // happens. Categories 3 and below always move on.
        if (fragment.viewModel.quizConfig.categoryId > 3) {
            if (android.support.v4.media.session.a_2.g(fragment.getContext())) {
                fragment.nextQuestion();
            }
        } else {
            fragment.nextQuestion();
        }
    }

    private void handleSubmitButtonClick() {
        // While skipped questions are being revisited, each submit drops the head of
        // skippedQuestions. The list must hold at least one question here, or remove(0) throws
        // IndexOutOfBoundsException.
        if (fragment.skippedPromptShown) {
            fragment.skippedQuestions.remove(0);
            fragment.binding.skippedCountText.setText(String.valueOf(fragment.skippedQuestions.size()));
        }

        // submittedCount counts submissions, not correct answers. The third submit out of 10 questions
        // shows "3 / 10".
        fragment.submittedCount++;
        fragment.binding.progressText.setText(fragment.submittedCount + " / " + ((List) fragment.viewModel.liveQuiz.getValue()).size());
        // Skip and all four options are locked so the answer cannot change after submitting; only
        // Next is re-enabled below.
        fragment.binding.skipButton.setEnabled(false);

        fragment.binding.optionA.setClickable(false);
        fragment.binding.optionB.setClickable(false);
        fragment.binding.optionC.setClickable(false);
        fragment.binding.optionD.setClickable(false);

        // A checked option is required: with none checked, getCheckedRadioButtonId gives -1 and no
        // button is found, so reading its text fails.
        int selectedOptionId = fragment.binding.optionsGroup.getCheckedRadioButtonId();
        RadioButton selectedRadioButton = fragment.binding.root.findViewById(selectedOptionId);
        String selectedAnswer = selectedRadioButton.getText().toString();

        // The match is exact string equality between the shown option text and the stored answer,
        // so case and spacing count.
        if (!selectedAnswer.equals(fragment.currentQuestion.getAnswer())) {
            fragment.viewModel.wrongCount++;
        } else {
            fragment.viewModel.correctCount++;
        }

        selectedRadioButton.setBackgroundResource(R.drawable.bg_button_green);
        selectedRadioButton.setTextColor(Color.WHITE);

        fragment.binding.nextButton.setEnabled(true);

        // indexOfChild counts every child of optionsGroup, so with options A to D as its children
        // in that order, picking C stores 2.
        int selectedOptionIndex = fragment.binding.optionsGroup.indexOfChild(selectedRadioButton);

        // In a normal run the slot is currentIndex. While paused, currentIndex counts positions
        // within the skipped list, so the slot is the question's position in answeredQuestions
        // instead. The question must be in that list, or indexOf's -1 is out of bounds.
        if (!fragment.isPaused) {
            fragment.viewModel.answers[fragment.currentIndex] = selectedOptionIndex;
        } else {
            int answeredQuestionIndex = fragment.answeredQuestions.indexOf(fragment.currentQuestion);
            fragment.viewModel.answers[answeredQuestionIndex] = selectedOptionIndex;
        }

        // The index is advanced only after the answer is stored, so the slot written above uses
        // the value from before this submit.
        fragment.currentIndex++;
        fragment.checkQuizEnd();
    }

    private void handleSkipButtonClick() {
        // Ignore taps that follow the previous one within 800 ms
        if (SystemClock.elapsedRealtime() - fragment.lastSkipClickTime < 800) {
            return;
        }
        fragment.lastSkipClickTime = SystemClock.elapsedRealtime();

        // This gate matches the one in handleNavigateButtonClick: categories above 3 need a_2.g to
        // return true before anything is queued or advanced.
        if (fragment.viewModel.quizConfig.categoryId > 3) {
            if (android.support.v4.media.session.a_2.g(fragment.getContext())) {
                // A question is queued only on the first pass. Once skippedPromptShown is set,
                // skipping just moves on, so a question skipped again during the revisit is not
                // queued twice.
                if (!fragment.skippedPromptShown) {
                    fragment.skippedQuestions.add(fragment.currentQuestion);
                    fragment.currentIndex++;

                    fragment.binding.skippedCountText.setText(String.valueOf(fragment.skippedQuestions.size()));
                } else {
                    fragment.currentIndex++;
                }
                fragment.nextQuestion();
            }
        } else {
            if (!fragment.skippedPromptShown) {
                fragment.skippedQuestions.add(fragment.currentQuestion);
                fragment.currentIndex++;

                fragment.binding.skippedCountText.setText(String.valueOf(fragment.skippedQuestions.size()));
            } else {
                fragment.currentIndex++;
            }
            fragment.nextQuestion();
        }
    }
}
