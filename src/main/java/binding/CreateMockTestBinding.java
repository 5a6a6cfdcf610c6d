/*
 * Holds the views of the create-mock-test layout, handed in one by one by the code that inflated
 * it.
 */
package binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the create-mock-test layout. */
public final class CreateMockTestBinding {
    public final RelativeLayout root;
    /**
     * Three buttons under generic names: constructor order, button1 then button2 then button,
     * decides which view lands in which field.
     */
    public final Button button1, button2, button;
    public final LinearLayout layout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * titleView is the last constructor argument, after the list.
     */
    public final TextView titleView;

    public CreateMockTestBinding(RelativeLayout root, Button button1, Button button2, Button button, FrameLayout editTextContainer,
                                 LinearLayout layout, ProgressBar progressBar, RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.button = button;
        this.layout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
