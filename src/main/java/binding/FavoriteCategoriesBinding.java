package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the favourite categories screen: the empty text and the list. */
public final class FavoriteCategoriesBinding {
    public final FrameLayout root;
    public final TextView emptyText;
    public final RecyclerView categoriesList;

    public FavoriteCategoriesBinding(FrameLayout root, TextView emptyText, RecyclerView categoriesList) {
        this.root = root;
        this.emptyText = emptyText;
        this.categoriesList = categoriesList;
    }
}
