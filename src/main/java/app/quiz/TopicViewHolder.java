package app.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.u_2;

import com.garnero.digital_electronics.R;

import topics.TopicItem;

import q0.W_2;

/**
 * Custom ViewHolder for the Topic items of the TopicAdapter.
 */
public final class TopicViewHolder extends W_2 implements View.OnClickListener {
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
        final String path = ((TopicItem[]) adapter.data)[b()].path;
        final Bundle bundle = new Bundle();

        // Save the path in the bundle
        bundle.putString("path", path);

        // Navigate to the topic mcq fragment
        u_2.c(view).m(R.id.topicMcqFragment, bundle, null);
    }
}
