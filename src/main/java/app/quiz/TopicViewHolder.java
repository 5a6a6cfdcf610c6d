package app.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;

import topics.TopicItem;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom ViewHolder for the Topic items of the TopicAdapter.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TopicAdapter adapter;

    /**
     * Takes a CardView because TopicAdapter inflates quiz_topic_item as one. The whole card is the
     * click target.
     */
    public TopicViewHolder(final TopicAdapter adapter, final CardView view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.topicTitleView);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view /* clicked view */) {
        // Only a viewType 0 TopicAdapter creates this holder, so data is a TopicItem array. Only
        // the path is passed on, under the key "path".
        final String path = ((TopicItem[]) adapter.data)[getAdapterPosition()].path;
        final Bundle bundle = new Bundle();

        // Save the path in the bundle
        bundle.putString("path", path);

        // Navigate to the topic mcq fragment
        Navigation.findNavController(view).navigate(R.id.topicMcqFragment, bundle, null);
    }
}
