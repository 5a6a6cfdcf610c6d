/*
 * Holds the views of one chapter row and turns a tap into navigation. The destination depends on
 * the flags of the owning ChapterAdapter, and the chapter's details are passed along in a Bundle.
 */
package app.quiz2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;

public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final TextView numberText;
    public final TextView titleText;
    public final View iconView;

    public ChapterViewHolder(final ChapterAdapter chapterAdapter, final View view) {
        super(view);
        this.adapter = chapterAdapter;
        this.numberText = (TextView) view.findViewById(R.id.tv_category_number);
        this.titleText = (TextView) view.findViewById(R.id.tv_category_title);
        this.iconView = view.findViewById(R.id.view_category_icon);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        final ChapterAdapter adapter = this.adapter;
        // Chapters with ids 1 to 3 always open. Any later chapter opens only when a_2.g returns
        // true for the adapter's context. Otherwise the tap does nothing: no navigation and no
        // interstitial.
        if (((Chapter) adapter.chapters.get(this.getAdapterPosition())).categoryId <= 3 || android.support.v4.media.session.a_2.g(adapter.context)) {
            // The receiving screens read the chapter's file, name and id under these three keys.
            final Bundle bundle = new Bundle();
            bundle.putString("mcq_chapter_file_name", ((Chapter) adapter.chapters.get(this.getAdapterPosition())).fileName);
            bundle.putString("category_name", ((Chapter) adapter.chapters.get(this.getAdapterPosition())).name);
            bundle.putInt("category_id", ((Chapter) adapter.chapters.get(this.getAdapterPosition())).categoryId);
            final NavController navController = Navigation.findNavController(view);
            // isSolvedMcqs takes precedence over isQuizMcqs when picking the destination.
            navController.navigate(adapter.isSolvedMcqs ? R.id.solvedMcqsFragment : (adapter.isQuizMcqs ? R.id.quizSettingsFragment : R.id.mcqsPracticeFragment), bundle, null);
            ((MainActivity) adapter.context).showInterstitialThenContinue();
        }
    }
}
