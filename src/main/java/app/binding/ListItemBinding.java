/*
 * Holds the card and its child views for one saved mock test row, so an adapter can fill the row
 * without repeated view look-ups.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of one saved mock test row. */
public final class ListItemBinding {
    public final CardView root;
    public final TextView countText, titleText, dateText, numberText;
    public final ImageView deleteIcon, editIcon;

    /**
     * The parameter order (count, delete, edit, number, date, title) differs from the field order.
     * Callers must pass views in this constructor's order, or texts land in the wrong fields.
     */
    public ListItemBinding(CardView root, TextView countText, ImageView deleteIcon, ImageView editIcon, TextView numberText,
                           TextView dateText, TextView titleText) {
        this.root = root;
        this.countText = countText;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.titleText = titleText;
        this.dateText = dateText;
        this.numberText = numberText;
    }
}
