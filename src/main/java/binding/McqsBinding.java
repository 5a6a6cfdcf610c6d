/*
 * Holds the six test cards of the MCQs menu, each stored in the field that matches its constructor
 * position.
 */
package binding;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/** Cards of the MCQs menu. */
public final class McqsBinding {
    /**
     * Any per-test tap handling has to be set card by card, since there is no shared list of them.
     */
    public final CardView btnInternationalTest, btnNationalTest, btnPhdPublicTest, btnPhdSurvivalTest, btnPostqRevisionTest, btnPostqualTest;

    public McqsBinding(NestedScrollView root, CardView btnInternationalTest, CardView btnNationalTest, CardView btnPhdPublicTest,
                       CardView btnPhdSurvivalTest, CardView btnPostqRevisionTest, CardView btnPostqualTest) {
        this.btnInternationalTest = btnInternationalTest;
        this.btnNationalTest = btnNationalTest;
        this.btnPhdPublicTest = btnPhdPublicTest;
        this.btnPhdSurvivalTest = btnPhdSurvivalTest;
        this.btnPostqRevisionTest = btnPostqRevisionTest;
        this.btnPostqualTest = btnPostqualTest;
    }
}
