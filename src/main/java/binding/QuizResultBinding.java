/*
 * Holds the result list and title text of the quiz result review screen.
 */
package binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the quiz result review screen. */
public final class QuizResultBinding {
    public final RecyclerView resultsList;
    public final TextView titleText;

    public QuizResultBinding(RelativeLayout root, RecyclerView resultsList, TextView titleText) {
        this.resultsList = resultsList;
        this.titleText = titleText;
    }
}
