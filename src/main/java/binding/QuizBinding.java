/*
 * Holds the views of the timed quiz screen, passed to the constructor in the order its fields are
 * declared.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/** Views of the timed quiz screen. */
public final class QuizBinding {
    public final LinearLayout root;
    public final Button nextButton, skipButton;
    public final ImageView bookmarkButton;
    public final ProgressBar timerProgress;
    /**
     * optionA to optionD are the four answer buttons; optionsGroup is the RadioGroup, passed as
     * its own argument.
     */
    public final RadioButton optionA, optionB, optionC, optionD;
    public final RadioGroup optionsGroup;
    /**
     * Text views for progress, skipped count, question and timer; timerProgress is the matching
     * bar for the timer.
     */
    public final TextView progressText, skippedCountText, questionText, timerText;

    public QuizBinding(LinearLayout root, Button nextButton, Button skipButton, ImageView bookmarkButton, ProgressBar timerProgress,
                       RadioButton optionA, RadioButton optionB, RadioButton optionC, RadioButton optionD, RadioGroup optionsGroup,
                       TextView progressText, TextView skippedCountText, TextView questionText, TextView timerText) {
        this.root = root;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.bookmarkButton = bookmarkButton;
        this.timerProgress = timerProgress;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionsGroup = optionsGroup;
        this.progressText = progressText;
        this.skippedCountText = skippedCountText;
        this.questionText = questionText;
        this.timerText = timerText;
    }
}
