package app.quiz2;

import android.view.View;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

/**
 * Kind 0 shares the row's question; any other kind toggles its bookmark. The question is looked up
 * by the holder's current adapter position in the adapter's questions list.
 */
public final class QuestionClickListener implements View.OnClickListener {

    public final int kind;
    public final McqViewHolder fragment;

    public QuestionClickListener(McqViewHolder fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity m_a = (MainActivity) (view).getContext();
                m_a.shareMcq((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition()));
                break;
            }
            default: {
                // The bookmark state is stored in preferences under the question id as a string; a
                // missing key or 0 means not bookmarked.
                int bookmarked = fragment.adapter.preferences.getInt(String.valueOf(((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition())).getId()), 0);
                if (bookmarked == 0) {
                    ((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition())).setFavorite(1);
                    fragment.adapter.preferencesEditor.putInt( String.valueOf(((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition())).getId()), ((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition())).getFavorite());
                    // The stored count of bookmarks is kept next to the per-id flags. For example,
                    // a count of 4 becomes 5.
                    int quizTotal = fragment.adapter.preferences.getInt("total_mcqs_in_category", 0);
                    quizTotal++;
                    fragment.adapter.preferencesEditor.putInt("total_mcqs_in_category", quizTotal);
                    fragment.bookmarkIcon.setImageResource(R.drawable.ic_filled_bookmark);
                } else {
                    ((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition())).setFavorite(0);
                    fragment.adapter.preferencesEditor.putInt(String.valueOf(((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition())).getId()), ((McqQuestion) fragment.adapter.questions.get(fragment.getAdapterPosition())).getFavorite());
                    int quizTotal = fragment.adapter.preferences.getInt("total_mcqs_in_category", 0);
                    quizTotal--;
                    // The count is never stored below zero, so unbookmarking when the count is
                    // already 0 leaves it at 0.
                    if (quizTotal >= 0)
                        fragment.adapter.preferencesEditor.putInt("total_mcqs_in_category", quizTotal);
                    fragment.bookmarkIcon.setImageResource(R.drawable.ic_simple_bookmark);
                }
                // All puts go through one apply, which writes to disk asynchronously.
                fragment.adapter.preferencesEditor.apply();
                break;
            }
        }
    }
}
