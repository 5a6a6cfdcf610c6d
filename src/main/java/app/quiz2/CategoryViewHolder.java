/*
 * Shows one row of a category list and, when tapped, opens that category's saved questions. The
 * constructor finds the row's number, title and icon views and registers the holder as the row's
 * click listener. onClick takes the chapter name from the owning MixedItemAdapter at this row's
 * position and the category name from the row's title, navigates to
 * categoryWiseFavoriteMcqsFragment, then asks MainActivity to show an interstitial.
 */
package app.quiz2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;

import java.util.List;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MixedItemAdapter adapter;
    public final TextView numberText;
    public final TextView titleText;
    public final View iconView;

    public CategoryViewHolder(MixedItemAdapter mixedItemAdapter, View view) {
        super(view);
        this.adapter = mixedItemAdapter;
        this.numberText = (TextView) view.findViewById(R.id.tv_category_number);
        this.titleText = (TextView) view.findViewById(R.id.tv_category_title);
        this.iconView = view.findViewById(R.id.view_category_icon);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        final Bundle bundle = new Bundle();
        // chapterNames is cast to a List and indexed by adapter position, so it must hold one
        // entry per row, in the same order as the adapter's items.
        bundle.putString("mcq_chapter_name", (String) ((List) this.adapter.chapterNames).get(getAdapterPosition()));
        bundle.putString("category_name", this.titleText.getText().toString());
        final androidx.navigation.NavController findNavController = Navigation.findNavController(view);
        findNavController.navigate(R.id.categoryWiseFavoriteMcqsFragment, bundle, null);
        ((MainActivity) this.adapter.context).showInterstitialThenContinue();
    }
}
