package binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the saved mock tests screen: the add button and empty text shown when there are none, and the list. */
public final class MockTestsBinding {
    public final FrameLayout root;
    public final Button addButton;
    public final TextView emptyText;
    public final RecyclerView testsList;

    public MockTestsBinding(FrameLayout root, Button addButton, TextView emptyText, RecyclerView testsList) {
        this.root = root;
        this.addButton = addButton;
        this.emptyText = emptyText;
        this.testsList = testsList;
    }
}
