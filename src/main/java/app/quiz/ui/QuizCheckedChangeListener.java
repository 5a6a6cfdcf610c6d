/*
 * Enables the difficulty spinner while the toggle is on; turning it off disables the spinner and
 * selects its first entry.
 */
package app.quiz.ui;

import android.widget.CompoundButton;

import com.garnero.digital_electronics.quiz.QuizSettingsFragment;

/**
 * Kind 0, the difficulty toggle: on lets the difficulty be chosen, off keeps "Easy".
 */
public final class QuizCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final QuizSettingsFragment fragment;

    public QuizCheckedChangeListener(QuizSettingsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.binding.difficultySpinner.setEnabled(isChecked);
        // Index 0 is the spinner's first entry, so switching off falls back to it.
        if (!isChecked) fragment.binding.difficultySpinner.setSelection(0);
    }
}
