package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the all-favourites screen (choice_fragment): the empty text and the list. */
public final class ChoiceFragmentBinding {
    public final FrameLayout root;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public ChoiceFragmentBinding(FrameLayout root, TextView emptyText, RecyclerView recyclerView) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
