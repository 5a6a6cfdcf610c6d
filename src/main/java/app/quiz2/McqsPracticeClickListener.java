/*
 * Handles every button of the practice question screen. The index chosen at construction selects
 * the action. The actions read and change state held on the McqsPracticeFragment: the current
 * question and index, the answered and finished flags, the score counts, and the option and
 * navigation buttons. On each question the check action (2) must run before next (1) can do
 * anything, because the check is what enables the next button and advances currentIndex. The next
 * action then loads the question at that advanced index.
 */
package app.quiz2;

import app.dispatch.AlertDialogBuilder;
import app.ui.CancelClickListener;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.mcqs_quiz.McqsPracticeFragment;

public final class McqsPracticeClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 quit, 1 next, 2 check answer, 3 share, and any other value toggles the
     * bookmark.
     */
    public final int index;
    public final McqsPracticeFragment fragment;

    public McqsPracticeClickListener(final McqsPracticeFragment mcqsPracticeFragment, final int index) {
        this.index = index;
        this.fragment = mcqsPracticeFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0:
                final McqsPracticeFragment fragment = this.fragment;
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getActivity());
                final appcompat.AlertParams alertParams = alertDialogBuilder.params;
                alertParams.title = "Quit!";
                alertParams.iconId = R.mipmap.ic_launcher;
                alertParams.message = "Are you sure, you want to quit!";
                alertParams.cancelable = false;
                // The YES button runs MultiClickListener with index 0. NO uses
                // CancelClickListener, and the dialog cannot be cancelled any other way.
                alertDialogBuilder.setPositiveButton("YES", new MultiClickListener(fragment, 0));
                alertDialogBuilder.setNegativeButton("NO", new CancelClickListener(2));
                alertDialogBuilder.create().show();
                break;
            case 1:
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                final McqsPracticeFragment fragment2 = this.fragment;
                // Ignores a second tap on next within 800 ms of the last accepted one. For
                // example, taps at 1000 ms and 1500 ms after boot run the step only once.
                if (elapsedRealtime - fragment2.lastNextClickTime < 800L) {
                    break;
                }
                fragment2.lastNextClickTime = SystemClock.elapsedRealtime();
                // Mirrors the chapter-list gate: for chapters with ids above 3, next does nothing
                // unless a_2.g returns true. The click time is still recorded.
                if (fragment2.categoryId > 3 && !android.support.v4.media.session.a_2.g(fragment2.getActivity())) {
                    break;
                }
                ((MainActivity) this.fragment.getActivity()).loadInterstitialIfDue();
                // quizFinished is set by the check step on the last question. After that, next
                // shows the summary instead of loading another question.
                if (!this.fragment.quizFinished) {
                    this.fragment.answered = false;
                    this.fragment.nextButton.setEnabled(false);
                    this.fragment.optionA.setClickable(true);
                    this.fragment.optionB.setClickable(true);
                    this.fragment.optionC.setClickable(true);
                    this.fragment.optionD.setClickable(true);
                    // currentIndex was already advanced by the check step, so this loads the
                    // question that follows the one just answered.
                    this.fragment.currentQuestion = this.fragment.questions.get(this.fragment.currentIndex);
                    this.fragment.showQuestion();
                } else {
                    this.fragment.showSummary();
                }
                // Enables previous here because the check step disables it when the last question
                // is answered.
                if (!this.fragment.previousButton.isEnabled()) {
                    this.fragment.previousButton.setEnabled(true);
                    break;
                }
                break;
            case 2:
                final McqsPracticeFragment checkAnswerFragment = this.fragment;
                // The answered flag makes the check run once per question. Further taps do nothing
                // until next clears the flag.
                if (!checkAnswerFragment.answered) {
                    checkAnswerFragment.answered = true;
                    checkAnswerFragment.optionA.setClickable(false);
                    checkAnswerFragment.optionB.setClickable(false);
                    checkAnswerFragment.optionC.setClickable(false);
                    checkAnswerFragment.optionD.setClickable(false);
                    // Looks up the checked option by its id in the fragment's root view.
                    RadioButton radioButton = (RadioButton) checkAnswerFragment.rootView.findViewById(this.fragment.optionGroup.getCheckedRadioButtonId());
                    if (!radioButton.getText().toString().equals(this.fragment.currentQuestion.getAnswer())) {
                        radioButton.setBackgroundResource(R.drawable.mcq_option_background_wrong);
                        radioButton.setTextColor(-1);
                        this.fragment.wrongCount++;
                    } else {
                        this.fragment.correctCount++;
                        this.fragment.titleView.setText("Score: " + this.fragment.correctCount);
                    }
                    // Finds the option whose text equals the answer. If none of A to C match, D is
                    // used.
                    if (this.fragment.optionA.getText().toString().equals(this.fragment.currentQuestion.getAnswer())) {
                        radioButton = this.fragment.optionA;
                    } else if (this.fragment.optionB.getText().toString().equals(this.fragment.currentQuestion.getAnswer())) {
                        radioButton = this.fragment.optionB;
                    } else if (this.fragment.optionC.getText().toString().equals(this.fragment.currentQuestion.getAnswer())) {
                        radioButton = this.fragment.optionC;
                    } else {
                        radioButton = this.fragment.optionD;
                    }
                    radioButton.setBackgroundResource(R.drawable.mcq_option_background_correct);
                    this.fragment.nextButton.setEnabled(true);
                    final McqsPracticeFragment answeredFragment = this.fragment;
                    // Advances the index past the question just checked. With 10 questions,
                    // checking the 10th makes currentIndex 10. That turns next into a red Finish
                    // button (-65536 is 0xFFFF0000) with white text and marks the quiz finished.
                    if (++answeredFragment.currentIndex >= answeredFragment.questions.size()) {
                        this.fragment.nextButton.setText("Finish");
                        this.fragment.nextButton.setTextColor(-1);
                        this.fragment.nextButton.setBackgroundColor(-65536);
                        this.fragment.quizFinished = true;
                        this.fragment.previousButton.setEnabled(false);
                        break;
                    }
                    break;
                }
                break;
            case 3:
                ((MainActivity) view.getContext()).shareMcq(this.fragment.currentQuestion);
                break;
            default:
                final McqsPracticeFragment bookmarkFragment = this.fragment;
                // A stored flag of 0 means the question is not bookmarked. The flag is stored
                // under the question id written as a string, the same key McqsAdapter reads.
                if (bookmarkFragment.preferences.getInt(String.valueOf(bookmarkFragment.currentQuestion.getId()), 0) == 0) {
                    this.fragment.currentQuestion.setFavorite(1);
                    final SharedPreferences.Editor preferencesEditor = this.fragment.preferencesEditor;
                    final String bookmarkKey = "" + this.fragment.currentQuestion.getId();
                    final int favorite = this.fragment.currentQuestion.getFavorite();
                    preferencesEditor.putInt(bookmarkKey, favorite);
                    // total_mcqs_in_category counts bookmarks and rises by one here.
                    final int increasedCount = this.fragment.preferences.getInt("total_mcqs_in_category", 0) + 1;
                    this.fragment.preferencesEditor.putInt("total_mcqs_in_category", increasedCount);
                    this.fragment.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_added);
                } else {
                    this.fragment.currentQuestion.setFavorite(0);
                    final SharedPreferences.Editor unbookmarkEditor = this.fragment.preferencesEditor;
                    final String unbookmarkKey = "" + this.fragment.currentQuestion.getId();
                    final int clearedFavorite = this.fragment.currentQuestion.getFavorite();
                    unbookmarkEditor.putInt(unbookmarkKey, clearedFavorite);
                    final int decreasedCount = this.fragment.preferences.getInt("total_mcqs_in_category", 0) - 1;
                    // Removing a bookmark never writes a negative count. For example, a stored
                    // count of 0 would become -1, so it is left at 0.
                    if (decreasedCount >= 0) {
                        this.fragment.preferencesEditor.putInt("total_mcqs_in_category", decreasedCount);
                    }
                    this.fragment.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_add);
                }
                // Writes both edits in one asynchronous apply, for either branch.
                this.fragment.preferencesEditor.apply();
        }
    }
}
