/*
 * Holds the summary screen's root, its two buttons, the grade icon and three texts for grade,
 * score and percentage.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the summary screen (practice and quiz). */
public final class QuizSummaryBinding {
    public final RelativeLayout root;
    public final Button primaryButton, secondaryButton;
    /**
     * gradeIcon and gradeText are separate views, so setting one leaves the other unchanged.
     */
    public final ImageView gradeIcon;
    public final TextView gradeText, scoreText, percentageText;

    public QuizSummaryBinding(RelativeLayout root, Button primaryButton, Button secondaryButton, ImageView gradeIcon,
                              TextView gradeText, TextView scoreText, TextView percentageText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.gradeIcon = gradeIcon;
        this.gradeText = gradeText;
        this.scoreText = scoreText;
        this.percentageText = percentageText;
    }
}
