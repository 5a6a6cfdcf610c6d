/*
 * Acts on the state that McqsAdapter owns: answers go into its selectedAnswers array and bookmarks
 * into its preferences, keyed by the question id.
 */
package app.quiz2;

import android.view.View;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

/** Kind 1 records the tapped option of row position (1-based) and repaints the row; kind 0 toggles the row's bookmark. */
public final class McqsChoiceListener implements View.OnClickListener {
    public final McqsAdapter adapter;
    public final int position, kind;
    public final McqsViewHolder holder;

    public McqsChoiceListener(McqsAdapter adapter, int position, McqsViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // The answer is the tapped button's index in optionGroup plus one, so the first child
            // records 1.
            adapter.selectedAnswers[position] = holder.optionGroup.indexOfChild(view) + 1;
            adapter.notifyItemChanged(position);
            return;
        }
        // This uses the holder's live position rather than the field, because McqsViewHolder
        // passes -1 for this kind.
        String key = String.valueOf(((McqQuestion) adapter.questions.get(holder.getAdapterPosition())).getId());
        boolean bookmarked = adapter.preferences.getInt(key, 0) != 0;
        adapter.preferencesEditor.putInt(key, bookmarked ? 0 : 1).apply();
        // The icon shows the new state, which is the opposite of the flag read before writing.
        holder.bookmarkIcon.setImageResource(bookmarked ? R.drawable.ic_bookmark_add : R.drawable.ic_bookmark_added);
    }
}
