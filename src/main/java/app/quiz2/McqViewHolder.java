/*
 * Holds the views of one question row built by SolvedMcqsAdapter: its number, question text,
 * bookmark icon and four choice buttons, each looked up once so binding can fill them directly.
 * The constructor wires the share and bookmark icons to QuestionClickListener with kinds 0 and 1.
 * It keeps the adapter so those listeners can reach its question list and preferences.
 */
package app.quiz2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

public final class McqViewHolder extends RecyclerView.ViewHolder {
    public final SolvedMcqsAdapter adapter;
    public final TextView numberText;
    public final TextView questionText;
    public final ImageView bookmarkIcon;
    public final RadioButton choiceA;
    public final RadioButton choiceB;
    public final RadioButton choiceC;
    public final RadioButton choiceD;

    public McqViewHolder(SolvedMcqsAdapter solvedMcqsAdapter, View view) {
        super(view);
        adapter = solvedMcqsAdapter;
        this.numberText = (TextView) view.findViewById(R.id.id_question_number);
        this.questionText = (TextView) view.findViewById(R.id.txt_question);
        this.bookmarkIcon = view.findViewById(R.id.img_bookmark);
        RadioGroup options = (view.findViewById(R.id.rg_options));

        this.choiceA = view.findViewById(R.id.rb_choice_a);
        this.choiceB = view.findViewById(R.id.rb_choice_b);
        this.choiceC = view.findViewById(R.id.rb_choice_c);
        this.choiceD = view.findViewById(R.id.rb_choice_d);


        ImageView share = view.findViewById(R.id.img_share);
        // Kind 0 shares the question at this holder's adapter position, and kind 1, like any
        // non-zero kind, toggles its bookmark.
        share.setOnClickListener(new QuestionClickListener(this, 0));
        this.bookmarkIcon.setOnClickListener(new QuestionClickListener(this, 1));
    }
}
