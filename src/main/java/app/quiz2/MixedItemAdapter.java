/*
 * Drives two kinds of list, chosen once by the constructor's viewType. With viewType 0 it shows
 * category-name rows handled by CategoryViewHolder. With any other value it shows MockTest rows
 * with number, title, question count and creation date. The same items list backs both modes, so
 * its element type must match the mode.
 */
package app.quiz2;

import com.garnero.digital_electronics.R;

import util.ViewFinder;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.model.MockTest;
import app.mocktest.MockTestViewHolder;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.List;
import java.util.Random;

public final class MixedItemAdapter extends RecyclerView.Adapter {
    /**
     * Read only by CategoryViewHolder, which casts it to a List and indexes it by row position.
     */
    public Object chapterNames;
    /**
     * Set from the parent on each onCreateViewHolder call, in either mode. CategoryViewHolder
     * casts it to MainActivity.
     */
    public Context context;
    /**
     * Fixed for the adapter's life. Every method switches on this field rather than on the
     * per-item view type RecyclerView passes in.
     */
    public final int viewType;
    public List items;

    public MixedItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the item count, so the size is the same in either mode.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                categoryViewHolder.numberText.setText(String.valueOf(position + 1));
                categoryViewHolder.titleText.setText((CharSequence) this.items.get(position));
                // Gives 10000000 to 12345677, which is six hex digits from #989680 to #BC614D, so
                // parseColor reads an opaque colour. The colour is picked again on each bind.
                int colorValue = new Random().nextInt(2345678) + 10000000;
                categoryViewHolder.iconView.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(colorValue)));
                return;
            default:
                MockTestViewHolder mockTestHolder = (MockTestViewHolder) viewHolder;
                mockTestHolder.binding.numberText.setText(String.valueOf(position + 1));
                ListItemBinding binding = mockTestHolder.binding;
                binding.titleText.setText(((MockTest) this.items.get(position)).title);
                binding.countText.setText(String.valueOf(((MockTest) this.items.get(position)).number_of_questions));
                // With no creation time the date view is left empty.
                binding.dateText.setText("");
                // A creation time is shown as an RFC 1123 date-time in the device's default time
                // zone.
                if (((MockTest) this.items.get(position)).creation_date_time != null) {
                    try {
                        binding.dateText.setText(String.valueOf(DateTimeFormatter.RFC_1123_DATE_TIME.format(((MockTest) this.items.get(position)).creation_date_time.atZone(ZoneId.systemDefault()))));
                        return;
                    } catch (Exception unused) {
                        binding.dateText.setText(((MockTest) this.items.get(position)).creation_date_time.toString());
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (this.viewType) {
            case 0:
                this.context = parent.getContext();
                // In category mode the cast requires the context to implement CategoryListHost;
                // any other context throws ClassCastException.
                CategoryListHost host = (CategoryListHost) parent.getContext();
                return new CategoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mcq_category, parent, false));
            default:
                this.context = parent.getContext();
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mock_test, parent, false);
                // Each lookup first sets id to the view it is about to find. When a lookup fails,
                // id names that view in the exception below. For example, a layout without
                // img_mock_test_edit fails with that id's resource name.
                int id = R.id.tv_mock_test_count;
                final TextView countText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_count);
                if (countText != null) {
                    id = R.id.img_mock_test_delete;
                    final ImageView deleteIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.img_mock_test_delete);
                    if (deleteIcon != null) {
                        id = R.id.img_mock_test_edit;
                        final ImageView editIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.img_mock_test_edit);
                        if (editIcon != null) {
                            id = R.id.tv_mock_test_number;
                            final TextView numberText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_number);
                            if (numberText != null) {
                                id = R.id.tv_mock_test_date;
                                final TextView dateText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_date);
                                if (dateText != null) {
                                    id = R.id.tv_mock_test_title;
                                    final TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_title);
                                    if (titleText != null) {
                                        return new MockTestViewHolder(this, new ListItemBinding((CardView) view, countText, deleteIcon, editIcon, numberText, dateText, titleText));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six required child views is missing from
                // item_mock_test.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
