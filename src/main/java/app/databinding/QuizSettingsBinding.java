/*
 * Holds the views of the quiz settings screen, so the screen's code can read and set them without
 * repeated look-ups. Every field is final and set once in the constructor.
 */
package app.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

/** Views of the quiz settings screen (spinners and texts in the order of their ids). */
public final class QuizSettingsBinding {
    public final FrameLayout root;
    public final Button startButton;
    public final CheckBox checkBox;
    public final ProgressBar progressBar;
    /**
     * Five spinners offer the settings' choices, while countText and the hint texts beside them
     * explain those choices.
     */
    public final Spinner countSpinner, difficultySpinner, questionCountSpinner, rangeStartSpinner, ratioSpinner;
    public final TextView countHintText, countText, errorText, rangeHintText, rangeStartLabel, spinnerLabel, titleText;
    public final ToggleButton difficultyToggle;

    /**
     * Parameters come in the order of their view ids, not the field order, with countHintText and
     * progressBar mixed among the spinners. Callers must follow this order exactly, or views of
     * the same type land in the wrong fields without any error.
     */
    public QuizSettingsBinding(FrameLayout root, Button startButton, CheckBox checkBox, TextView countHintText, ProgressBar progressBar,
                               Spinner countSpinner, Spinner difficultySpinner, Spinner questionCountSpinner, Spinner rangeStartSpinner,
                               Spinner ratioSpinner, TextView countText, TextView errorText, TextView rangeHintText, TextView rangeStartLabel,
                               ToggleButton difficultyToggle, TextView spinnerLabel, TextView titleText) {
        this.root = root;
        this.startButton = startButton;
        this.checkBox = checkBox;
        this.countHintText = countHintText;
        this.progressBar = progressBar;
        this.countSpinner = countSpinner;
        this.difficultySpinner = difficultySpinner;
        this.questionCountSpinner = questionCountSpinner;
        this.rangeStartSpinner = rangeStartSpinner;
        this.ratioSpinner = ratioSpinner;
        this.countText = countText;
        this.errorText = errorText;
        this.rangeHintText = rangeHintText;
        this.rangeStartLabel = rangeStartLabel;
        this.difficultyToggle = difficultyToggle;
        this.spinnerLabel = spinnerLabel;
        this.titleText = titleText;
    }
}
