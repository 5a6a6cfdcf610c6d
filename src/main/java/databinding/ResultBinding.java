/*
 * Holds the row's views after they have been looked up, so code that fills a quiz attempt row
 * reads plain fields. All fields are final and set once in the constructor, so a binding stays
 * tied to the views it was built with.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one quiz attempt row. */
public final class ResultBinding {
    public final ImageView cupIcon;
    public final ConstraintLayout unrankedLabel;
    /**
     * Most of these share the TextView type, so a caller passing them positionally must keep the
     * constructor's parameter order; a swapped pair still compiles and only shows up as text in
     * the wrong place.
     */
    public final TextView wrongText, attemptsText, categoryText, finishedText, completedText, answeredText, scoreText, rankLabel,
            titleText, percentText, skippedText, startedText, durationText, correctText, totalText, unansweredText, retriesText;

    /**
     * Each view after root is stored exactly as passed, with no null check, so a view missing from
     * the layout surfaces only when its field is first used.
     */
    public ResultBinding(CardView root, ImageView cupIcon, ConstraintLayout unrankedLabel, TextView wrongText, TextView attemptsText,
                         TextView categoryText, TextView finishedText, TextView completedText, TextView answeredText, TextView scoreText,
                         TextView rankLabel, TextView titleText, TextView percentText, TextView skippedText, TextView startedText,
                         TextView durationText, TextView correctText, TextView totalText, TextView unansweredText, TextView retriesText) {
        this.cupIcon = cupIcon;
        this.unrankedLabel = unrankedLabel;
        this.wrongText = wrongText;
        this.attemptsText = attemptsText;
        this.categoryText = categoryText;
        this.finishedText = finishedText;
        this.completedText = completedText;
        this.answeredText = answeredText;
        this.scoreText = scoreText;
        this.rankLabel = rankLabel;
        this.titleText = titleText;
        this.percentText = percentText;
        this.skippedText = skippedText;
        this.startedText = startedText;
        this.durationText = durationText;
        this.correctText = correctText;
        this.totalText = totalText;
        this.unansweredText = unansweredText;
        this.retriesText = retriesText;
    }
}
