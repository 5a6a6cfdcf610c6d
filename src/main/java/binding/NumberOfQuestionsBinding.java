/*
 * Holds the number-of-questions dialog's root, its spinner and two text actions.
 */
package binding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the number-of-questions dialog: the spinner and its two actions. */
public final class NumberOfQuestionsBinding {
    public final ConstraintLayout root;
    public final Spinner spinner;
    /**
     * firstAction and secondAction follow constructor order.
     */
    public final TextView firstAction, secondAction;

    public NumberOfQuestionsBinding(ConstraintLayout root, Spinner spinner, TextView firstAction, TextView secondAction) {
        this.root = root;
        this.spinner = spinner;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
