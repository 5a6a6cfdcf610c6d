/*
 * Keeps the four views of the custom random mock test screen, the root frame, start button,
 * chapter list and overlay, as final fields set once in the constructor.
 */
package layouts;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the custom-random-mock-test layout; extraView is the loading overlay. */
public final class CustomRandomMockTestBinding {
    public final FrameLayout root;
    public final Button button;
    public final LinearLayout extraView;
    public final RecyclerView recyclerView;

    public CustomRandomMockTestBinding(FrameLayout root, Button button, LinearLayout extraView, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.extraView = extraView;
        this.recyclerView = recyclerView;
    }
}
