package binding;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of one question row (choice_layout): its choices, question text and number. */
public final class ChoiceLayoutBinding {
    public final CardView root;
    public final RadioGroup choicesGroup;
    public final TextView questionView, numberView;

    public ChoiceLayoutBinding(CardView root, RadioGroup choicesGroup, TextView questionView, TextView numberView) {
        this.root = root;
        this.choicesGroup = choicesGroup;
        this.questionView = questionView;
        this.numberView = numberView;
    }
}
