/*
 * Handles taps on a question row's share and bookmark icons. Each tap looks up the question
 * through the holder's current adapter position, so a recycled row acts on the question it now
 * shows. Kind 0 shares that question through MainActivity. Any other kind toggles its bookmark in
 * the adapter's SharedPreferences, keyed by question id, and updates a running count stored under
 * total_mcqs_in_category.
 */
package app.quiz2;

import android.view.View;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

public final class QuestionClickListener implements View.OnClickListener {

    public final int kind;
    public final McqViewHolder holder;

    public QuestionClickListener(McqViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The view's context must be a MainActivity, or the cast throws
                // ClassCastException.
                MainActivity activity = (MainActivity) (view).getContext();
                activity.shareMcq((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition()));
                break;
            }
            default: {
                // A stored 0 and a missing key both mean the question is not bookmarked. Any other
                // value counts as bookmarked.
                int bookmarked = holder.adapter.preferences.getInt(String.valueOf(((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition())).getId()), 0);
                if (bookmarked == 0) {
                    ((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition())).setFavorite(1);
                    holder.adapter.preferencesEditor.putInt( String.valueOf(((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition())).getId()), ((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition())).getFavorite());
                    int bookmarkCount = holder.adapter.preferences.getInt("total_mcqs_in_category", 0);
                    bookmarkCount++;
                    holder.adapter.preferencesEditor.putInt("total_mcqs_in_category", bookmarkCount);
                    holder.bookmarkIcon.setImageResource(R.drawable.ic_filled_bookmark);
                } else {
                    ((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition())).setFavorite(0);
                    holder.adapter.preferencesEditor.putInt(String.valueOf(((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition())).getId()), ((McqQuestion) holder.adapter.questions.get(holder.getAdapterPosition())).getFavorite());
                    int bookmarkCount = holder.adapter.preferences.getInt("total_mcqs_in_category", 0);
                    bookmarkCount--;
                    // The decremented count is written only if it is non-negative, so a count
                    // already at 0 stays 0 instead of becoming -1.
                    if (bookmarkCount >= 0)
                        holder.adapter.preferencesEditor.putInt("total_mcqs_in_category", bookmarkCount);
                    holder.bookmarkIcon.setImageResource(R.drawable.ic_simple_bookmark);
                }
                // A single apply writes the id flag and the count together; apply updates memory
                // at once and writes to disk asynchronously.
                holder.adapter.preferencesEditor.apply();
                break;
            }
        }
    }
}
