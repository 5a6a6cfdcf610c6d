/*
 * Inflates the scores layout and looks up its views by id, so callers get one ready object from
 * the static inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of the attempt-history / top-scores layout. */
public final class ScoresBinding {
    public final FrameLayout root;
    public final FloatingActionButton fab;
    public final TextView noDataText, titleText;
    public final RecyclerView recyclerView;

    private ScoresBinding(View view) {
        // The layout's root must be a FrameLayout or this cast throws ClassCastException.
        root = (FrameLayout) view;
        fab = view.findViewById(R.id.fab);
        noDataText = view.findViewById(R.id.empty_text_view);
        titleText = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    public static ScoresBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller adds the returned root, for example by returning it
        // from onCreateView.
        return new ScoresBinding(inflater.inflate(R.layout.fragment_scores, container, false));
    }
}
