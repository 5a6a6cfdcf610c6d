/*
 * Holds the card, checkbox and title of one chapter row, set once at construction. An adapter can
 * then toggle and label the row directly.
 */
package app.bindings;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of one selectable chapter row (checkbox and title). */
public final class ViewHolderBinding {
    public final CardView root;
    public final CheckBox checkBox;
    public final TextView titleText;

    public ViewHolderBinding(CardView root, CheckBox checkBox, TextView titleText) {
        this.root = root;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
}
