/*
 * Holds one chapter row of the chapter-selection list and keeps its adapter and binding as public
 * fields. The checkbox gets a ClickHandler of kind 0, which reads this holder as its target to
 * update the adapter's selection.
 */
package app.mocktest;



import app.bindings.ViewHolderBinding;
import quiz.ChapterSelectionAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final ChapterSelectionAdapter adapter;

    public final ViewHolderBinding binding;

    public ChoiceViewHolder(final ChapterSelectionAdapter adapter, final ViewHolderBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        ClickHandler listener = new ClickHandler(this, 0);
        binding.checkBox.setOnClickListener(listener);
    }
}
