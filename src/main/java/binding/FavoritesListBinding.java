package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of a favourites list screen (choice_fragment, favorite_categories_fragment): the empty text and the list. */
public final class FavoritesListBinding {
    public final FrameLayout root;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public FavoritesListBinding(FrameLayout root, TextView emptyText, RecyclerView recyclerView) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
