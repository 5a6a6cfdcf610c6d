/*
 * Holds the views of one question row, looked up once in the constructor, and attaches the row's
 * bookmark listener.
 */
package app.quiz2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

/** One row of McqsAdapter (layout item_question); the bookmark toggles through McqsChoiceListener kind 0. */
public final class McqsViewHolder extends RecyclerView.ViewHolder {
    public final TextView numberText, titleText;
    public final ImageView bookmarkIcon;
    public final RadioButton optionA, optionB, optionC, optionD;
    public final ViewGroup optionGroup;

    public McqsViewHolder(McqsAdapter adapter, View view) {
        super(view);
        numberText = view.findViewById(R.id.id_question_number);
        titleText = view.findViewById(R.id.txt_question);
        bookmarkIcon = view.findViewById(R.id.img_bookmark);
        // optionGroup is the parent whose child index McqsChoiceListener turns into the chosen
        // option.
        optionGroup = view.findViewById(R.id.rg_options);
        optionA = view.findViewById(R.id.rb_choice_a);
        optionB = view.findViewById(R.id.rb_choice_b);
        optionC = view.findViewById(R.id.rb_choice_c);
        optionD = view.findViewById(R.id.rb_choice_d);
        // The -1 is only a placeholder. Kind 0 looks up the holder's current adapter position at
        // click time, so one listener serves every row this holder shows.
        bookmarkIcon.setOnClickListener(new McqsChoiceListener(adapter, -1, this, 0));
    }
}
