/*
 * Handles two controls of the quiz settings screen, picked by kind. The range check box rebuilds
 * the count and range spinners with the values 1..questionCount and sets isRangeMode when checked.
 * The start button rejects a bad range, writes count, marks, negative marks, difficulty and timing
 * into the shared QuizConfig, then asks for confirmation before handing off to MultiClickListener.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import app.dispatch.AlertDialogBuilder;
import app.quiz2.MultiClickListener;
import app.ui.CancelClickListener;

import com.garnero.digital_electronics.quiz.QuizSettingsFragment;

/**
 * Quiz settings: kind 0 is the range check box, kind 1 the start button.
 */
public final class QuizSettingsClickListener implements View.OnClickListener {
    public final QuizSettingsFragment target;
    public final int kind;

    public QuizSettingsClickListener(QuizSettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        QuizSettingsFragment f = target;
        if (kind == 0) {
            // Checked: both spinners offer 1..questionCount, the question-count spinner picks the
            // first question and the range spinner the last. Unchecked: back to a plain count.
            boolean checked = f.binding.checkBox.isChecked();
            f.binding.rangeStartLabel.setVisibility(checked ? View.VISIBLE : View.GONE);
            f.binding.rangeStartSpinner.setVisibility(checked ? View.VISIBLE : View.GONE);
            if (!checked) {
                // When unchecked, the fragment rebuilds the plain count spinner itself.
                f.setupQuestionCountSpinner();
                return;
            }
            f.isRangeMode = true;
            // With a questionCount of 5 the values are 1, 2, 3, 4, 5, and one adapter backs both
            // spinners.
            Integer[] values = new Integer[f.quizViewModel.questionCount];
            for (int i = 0; i < values.length; i++) values[i] = i + 1;
            ArrayAdapter<Integer> adapter = new ArrayAdapter<>(f.requireActivity(), android.R.layout.simple_spinner_item, values);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            f.binding.questionCountSpinner.setAdapter(adapter);
            f.binding.questionCountSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(f, values, 2));
            f.binding.rangeStartSpinner.setAdapter(adapter);
            // The range spinner starts at the last index, 4 (value 5) in that example, so by
            // default the range reaches the final question.
            f.binding.rangeStartSpinner.setSelection(values.length - 1);
            f.binding.rangeStartSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(f, values, 0));
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(f.requireActivity());
        // A bad range stops here with an OK dialog that cannot be cancelled, and nothing in config
        // changes.
        if (f.isRangeMode && f.getHasRangeError()) {
            builder.setTitle("Invalid Range").setMessage(f.getRangeErrorMessage()).setCancelable(false)
                    .setPositiveButton("OK", new CancelClickListener(10)).create().show();
            return;
        }
        QuizConfig config = f.quizViewModel.quizConfig;
        // In range mode both ends count, so 3 to 7 gives 7 - 3 + 1 = 5 questions.
        int count = f.isRangeMode ? f.rangeEnd - f.rangeStart + 1 : (Integer) f.binding.countSpinner.getSelectedItem();
        // The flags are checked in this order, so a favourite quiz wins over mock and quick.
        config.quizType = f.isFavoriteQuiz ? "favorite" : f.isMockTestQuiz ? "mock" : f.isQuickRandomTest ? "quick" : "default";
        config.categoryId = config.id;
        config.shuffle = true;
        config.limit = count;
        config.totalQuestions = count;
        // With the default of one mark per question, 5 questions give 5 total marks.
        config.totalMarks = count * config.marksPerQuestion;
        config.negativeMarks = (Double) f.binding.ratioSpinner.getSelectedItem();
        config.difficulty = (String) f.binding.difficultySpinner.getSelectedItem();
        // One minute per question.
        config.timed = true;
        config.timePerQuestion = 1;
        config.durationMinutes = count;
        // Cleared so the summary screen saves this run's result once. Config is already filled
        // before the dialog appears, so Cancel does not undo these changes.
        f.quizViewModel.resultSaved = false;
        builder.setTitle("Start Quiz").setMessage("Questions: " + count + "\nTime: " + count + " min\nNegative marks: "
                        + config.negativeMarks + "\nDifficulty: " + config.difficulty).setCancelable(false)
                .setPositiveButton("Start", new MultiClickListener(this, 4))
                .setNegativeButton("Cancel", new CancelClickListener(9)).create().show();
    }
}
