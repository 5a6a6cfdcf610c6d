package bindings;

import android.widget.TextView;

/** Views of one selection-summary row (number, score, percent, title). */
public final class QuestionBinding {
    public TextView indexView, scoreView, percentView, titleView;
}
