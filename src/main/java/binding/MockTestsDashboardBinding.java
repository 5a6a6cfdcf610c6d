/*
 * Holds the mock tests dashboard's scroll root, six cards and a container layout, all passed in by
 * the caller.
 */
package binding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/** Views of the mock tests dashboard: its six cards and the loading overlay. */
public final class MockTestsDashboardBinding {
    public final NestedScrollView root;
    /**
     * Numbered only by constructor position, cardView1 first through cardView6 last.
     */
    public final CardView cardView1, cardView2, cardView3, cardView4, cardView5, cardView6;
    public final LinearLayout containerLayout;

    public MockTestsDashboardBinding(NestedScrollView root, CardView cardView1, CardView cardView2, CardView cardView3,
            CardView cardView4, CardView cardView5, CardView cardView6, LinearLayout containerLayout) {
        this.root = root;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.containerLayout = containerLayout;
    }
}
