/*
 * Turns a chapter row of the quiz list into a clickable item that opens the quiz for that chapter.
 * The constructor stores the adapter and the row's icon and title views and registers itself as
 * the row's click listener. On click it reads the chapter at the row's current position from the
 * adapter's data, puts its path and title in a Bundle, navigates to the quiz fragment and asks the
 * hosting MainActivity to show an interstitial.
 */
package app.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.R;

import chapters.ChapterItem;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom ViewHolder for the Chapter items of the MixedListAdapter.
 */
public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView imageView;
    public final TextView titleView;
    public final MixedListAdapter adapter;

    public ChapterViewHolder(final MixedListAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        imageView = view.findViewById(R.id.iconView);
        titleView = view.findViewById(R.id.titleView);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view /* clicked view */) {
        // The adapter's data must be a ChapterItem array and its context the MainActivity stored
        // when the row was created, because both are cast on every click.
        final String path = ((ChapterItem[]) adapter.data)[getAdapterPosition()].path;
        final String title = ((ChapterItem[]) adapter.data)[getAdapterPosition()].title;
        final Bundle bundle = new Bundle();

        // Save the path and the chapter title in the bundle
        bundle.putString("path", path);
        bundle.putString("chapter_title", title);

        // Navigate to the quiz fragment
        Navigation.findNavController(view).navigate(R.id.quizFragment, bundle, null);
        ((MainActivity) adapter.context).showInterstitialThenContinue();
    }
}
