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
import app.mocktest.MockTestsListFragment;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.List;
import java.util.Random;

/**
 * One adapter for two kinds of list. viewType is fixed per instance, 0 for category rows and
 * anything else for word-entry rows, and does not vary per item.
 */
public final class MixedItemAdapter extends RecyclerView.Adapter {
    public Object chapterNames;
    public Context context;
    public final int viewType;
    public List items;

    public MixedItemAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                categoryViewHolder.numberText.setText(String.valueOf(i + 1));
                categoryViewHolder.titleText.setText((CharSequence) this.items.get(i));
                // This yields 10000000..12345677, which is 0x989680..0xBC614D. That is always six
                // hex digits, so "#" plus the hex is a valid opaque RRGGBB color. A new color is
                // rolled on every bind.
                int nextInt = new Random().nextInt(2345678) + 10000000;
                categoryViewHolder.iconView.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(nextInt)));
                return;
            default:
                MockTestsListFragment mockTestsListFragment = (MockTestsListFragment) viewHolder;
                mockTestsListFragment.binding.numberText.setText(String.valueOf(i + 1));
                ListItemBinding binding = mockTestsListFragment.binding;
                binding.titleText.setText(((MockTest) this.items.get(i)).title);
                binding.categoryText.setText(String.valueOf(((MockTest) this.items.get(i)).number_of_questions));
                // With no creation time the date view is left empty.
                binding.dateText.setText("");
                if (((MockTest) this.items.get(i)).creation_date_time != null) {
                    try {
                        binding.dateText.setText(String.valueOf(DateTimeFormatter.RFC_1123_DATE_TIME.format(((MockTest) this.items.get(i)).creation_date_time.atZone(ZoneId.systemDefault()))));
                        return;
                    } catch (Exception unused) {
                        binding.dateText.setText(((MockTest) this.items.get(i)).creation_date_time.toString());
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // The context is cached for CategoryViewHolder's click handler, which casts it to
                // MainActivity.
                this.context = viewGroup.getContext();
                // The cast fails here with ClassCastException unless the host implements
                // CategoryListHost.
                CategoryListHost host = (CategoryListHost) viewGroup.getContext();
                return new CategoryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mcq_category, viewGroup, false));
            default:
                this.context = viewGroup.getContext();
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mock_test, viewGroup, false);
                // id tracks the last child looked up, so the exception below names the first one
                // missing.
                int id = R.id.tv_mock_test_count;
                final TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_count);
                if (textView != null) {
                    id = R.id.img_mock_test_delete;
                    final ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.img_mock_test_delete);
                    if (imageView != null) {
                        id = R.id.img_mock_test_edit;
                        final ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.img_mock_test_edit);
                        if (imageView2 != null) {
                            id = R.id.tv_mock_test_number;
                            final TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_number);
                            if (textView2 != null) {
                                id = R.id.tv_mock_test_date;
                                final TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_date);
                                if (textView3 != null) {
                                    id = R.id.tv_mock_test_title;
                                    final TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_mock_test_title);
                                    if (textView4 != null) {
                                        return new MockTestsListFragment(this, new ListItemBinding((CardView) view, textView, imageView, imageView2, textView2, textView3, textView4));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child of the row layout is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
