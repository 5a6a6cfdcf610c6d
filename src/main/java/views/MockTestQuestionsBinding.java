/*
 * Groups the views of the mock-test questions screen into final fields set once by the
 * constructor. Code then reaches the root, the summary and next buttons, the layout, the question
 * list and the title through one object.
 */
package views;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the mock-test-questions layout. */
public final class MockTestQuestionsBinding {
    public final RelativeLayout root;
    public final Button summaryButton, nextButton;
    public final LinearLayout layout;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Each kept view is copied into the field of the same name.
     */
    public MockTestQuestionsBinding(RelativeLayout root, Button summaryButton, Button nextButton, FrameLayout editTextContainer,
                                    LinearLayout layout, RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.summaryButton = summaryButton;
        this.nextButton = nextButton;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
