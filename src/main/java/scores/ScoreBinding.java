/*
 * Bundles the ten text views of one history row as final fields set once, so callers fill a row
 * without further view lookups.
 */
package scores;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of one history row. */
public final class ScoreBinding {
    /**
     * These share the TextView type, so constructor arguments must follow this exact order; a swap
     * still compiles.
     */
    public final TextView offsetView, totalView, limitView, weightView, ratioView, countView, numberView, timestampView, indexView, labelView;

    public ScoreBinding(CardView root, TextView offsetView, TextView totalView, TextView limitView, TextView weightView, TextView ratioView,
                        TextView countView, TextView numberView, TextView timestampView, TextView indexView, TextView labelView) {
        this.offsetView = offsetView;
        this.totalView = totalView;
        this.limitView = limitView;
        this.weightView = weightView;
        this.ratioView = ratioView;
        this.countView = countView;
        this.numberView = numberView;
        this.timestampView = timestampView;
        this.indexView = indexView;
        this.labelView = labelView;
    }
}
