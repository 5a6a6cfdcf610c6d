/*
 * Holds the five home dashboard cards in final fields, set once by the constructor, so one object
 * gives code access to each card.
 */
package views;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/** Cards of the home dashboard. */
public final class DashboardBinding {
    public final CardView btnMcqs, btnSurvivalKit, btnChapters, btnMockTest, btnOthers;

    public DashboardBinding(NestedScrollView root, CardView btnMcqs, CardView btnSurvivalKit, CardView btnChapters, CardView btnMockTest, CardView btnOthers) {
        this.btnMcqs = btnMcqs;
        this.btnSurvivalKit = btnSurvivalKit;
        this.btnChapters = btnChapters;
        this.btnMockTest = btnMockTest;
        this.btnOthers = btnOthers;
    }
}
