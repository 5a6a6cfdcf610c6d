/*
 * Feeds a RecyclerView with either topic cards or question score rows, fixed by the constructor
 * that built it: the no-argument constructor sets viewType 0 for a TopicItem array, and the list
 * constructor sets 1 for StatItem entries. onCreateViewHolder inflates the matching layout. For
 * scores it also checks each child view before storing them in a QuestionBinding. onBindViewHolder
 * and getItemCount cast data to the type that viewType implies. Topic rows get a TopicViewHolder,
 * which reads this adapter's data when clicked.
 */
package app.quiz;

import util.ViewFinder;
import bindings.QuestionBinding;

import app.stats.StatItem;
import app.mocktest.QuestionViewHolder;

import topics.TopicItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnero.digital_electronics.R;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for either the Topic items of the Mcqs Quiz or a list of question scores.
 */
public final class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 0 for the topic items, anything else for the question scores. */
    public final int viewType;
    /**
     * Holds a TopicItem array when viewType is 0 and a List of StatItem entries otherwise.
     * The no-argument constructor leaves it null, so it must be assigned before the list is
     * counted or bound.
     */
    public Object data;

    public TopicAdapter() {
        super();
        viewType = 0;
    }

    /**
     * The list is kept by reference, not copied, and is read again on every count and bind.
     */
    public TopicAdapter(ArrayList data) {
        super();
        viewType = 1;
        this.data = data;
    }

    // region Inherited methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view-type argument is ignored; only the field chooses the layout.
        switch (this.viewType) {
            case 0: {
                // The topic layout's root must be a CardView, because TopicViewHolder takes one.
                final CardView view = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_topic_item, parent, false);
                return new TopicViewHolder(this, view);
            }
            default: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_score, parent, false);
                // Look up each required child view, remembering the first one that is missing
                int missingId = R.id.scoreNumber;
                // Each lookup follows its missingId assignment, so the exception below names the
                // first required child that is absent.
                final TextView indexView = (TextView) ViewFinder.findChildViewById(view, R.id.scoreNumber);
                if (indexView != null) {
                    missingId = R.id.scoreValue;
                    final TextView scoreView = (TextView) ViewFinder.findChildViewById(view, R.id.scoreValue);
                    if (scoreView != null) {
                        missingId = R.id.scorePercent;
                        final TextView percentView = (TextView) ViewFinder.findChildViewById(view, R.id.scorePercent);
                        if (percentView != null) {
                            missingId = R.id.scoreTitle;
                            final TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.scoreTitle);
                            if (titleView != null) {
                                // The score layout's root must be a ConstraintLayout for this cast
                                // and for the holder built from it.
                                final ConstraintLayout layout = (ConstraintLayout) view;
                                final QuestionBinding binding = new QuestionBinding();
                                binding.indexView = indexView;
                                binding.scoreView = scoreView;
                                binding.percentView = percentView;
                                binding.titleView = titleView;
                                final QuestionViewHolder scoreHolder = new QuestionViewHolder(layout);
                                scoreHolder.binding = binding;
                                return scoreHolder;
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null; the message carries
                // that view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0:
                // Bind data
                final TopicViewHolder realHolder = (TopicViewHolder) holder;
                // position indexes the TopicItem array directly, matching the length reported by
                // getItemCount.
                final TopicItem item = ((TopicItem[]) data)[position];
                realHolder.titleView.setText(item.title);
                break;
            default:
                final QuestionViewHolder scoreHolder = (QuestionViewHolder) holder;
                // Rows are numbered from one: position 0 shows "1".
                scoreHolder.binding.indexView.setText(String.valueOf(position + 1));
                final QuestionBinding binding = scoreHolder.binding;
                final TextView titleView = binding.titleView;
                final List scores = (List) data;
                titleView.setText(((StatItem) scores.get(position)).title);
                // The score view shows the item's questionCount as plain text.
                final String score = String.valueOf(((StatItem) scores.get(position)).questionCount);
                binding.scoreView.setText(score);
                // Two decimals plus a percent sign, e.g. 66.666 becomes "66.67%". String.format
                // uses the default locale, so the decimal separator can be a comma.
                final String percent = String.format("%.2f", Double.valueOf(((StatItem) scores.get(position)).percentage)).concat("%");
                binding.percentView.setText(percent);
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Throws if data is still null or is not a TopicItem array when the topic list is
                // counted.
                return ((TopicItem[]) data).length;
            default:
                return ((List) data).size();
        }
    }
    // endregion
}
