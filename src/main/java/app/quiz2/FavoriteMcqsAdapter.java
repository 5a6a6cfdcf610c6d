/*
 * Shows the favourite MCQs of all chapters in one list, each answerable once and bookmarkable. A
 * row's key both finds its question in favoriteMcqs and names the chapter preferences file that
 * holds its bookmark flag and the chapter's bookmark count. Clicks change itemStates or
 * preferences and then call notifyItemChanged, so onBindViewHolder repaints from that state. keys
 * and itemStates must stay aligned by position.
 */
package app.quiz2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All favourite MCQs of every chapter, keyed "<chapter file>_<id>". Each row is answered once, as
 * in McqsAdapter (itemStates: 0 = unanswered, else the 1-based chosen option); the bookmark lives
 * in the chapter's own preferences file.
 */
public final class FavoriteMcqsAdapter extends RecyclerView.Adapter {
    /**
     * These are the ids of the four option buttons; index i maps to stored choice i + 1.
     */
    private static final int[] OPTIONS = {R.id.rb_choice_a, R.id.rb_choice_b, R.id.rb_choice_c, R.id.rb_choice_d};
    public Context context;
    public HashMap favoriteMcqs;
    public ArrayList keys;
    public int[] itemStates;

    private McqQuestion question(int position) {
        return (McqQuestion) favoriteMcqs.get(keys.get(position));
    }

    private SharedPreferences preferences(int position) {
        String key = (String) keys.get(position);
        // The file name is the key up to its last underscore, so "logic_gates_7" reads the file
        // "logic_gates".
        return context.getSharedPreferences(key.substring(0, key.lastIndexOf('_')), 0);
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
        // The listeners read the holder's current adapter position because a holder is reused
        // across rows.
        view.findViewById(R.id.img_share).setOnClickListener(v -> ((MainActivity) context).shareMcq(question(holder.getAdapterPosition())));
        view.findViewById(R.id.img_bookmark).setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            SharedPreferences preferences = preferences(position);
            String id = String.valueOf(question(position).getId());
            boolean bookmarked = preferences.getInt(id, 0) != 0;
            // The count moves opposite to the flag: it drops when the flag is cleared and rises
            // when it is set. A value below zero is not written, so a count of 0 stays 0.
            int total = preferences.getInt("total_mcqs_in_category", 0) + (bookmarked ? -1 : 1);
            SharedPreferences.Editor editor = preferences.edit().putInt(id, bookmarked ? 0 : 1);
            if (total >= 0) {
                editor.putInt("total_mcqs_in_category", total);
            }
            editor.apply();
            // The icon is not set here; the rebind draws it from the new flag.
            notifyItemChanged(position);
        });
        for (int i = 0; i < OPTIONS.length; i++) {
            final int option = i + 1;
            view.findViewById(OPTIONS[i]).setOnClickListener(v -> {
                itemStates[holder.getAdapterPosition()] = option;
                notifyItemChanged(holder.getAdapterPosition());
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        McqQuestion question = question(position);
        ((TextView) view.findViewById(R.id.id_question_number)).setText("(" + (position + 1) + ")");
        ((TextView) view.findViewById(R.id.txt_question)).setText(question.getQuestionText());
        boolean bookmarked = preferences(position).getInt(String.valueOf(question.getId()), 0) != 0;
        ((ImageView) view.findViewById(R.id.img_bookmark)).setImageResource(bookmarked ? R.drawable.ic_bookmark_added : R.drawable.ic_bookmark_add);
        ((RadioGroup) view.findViewById(R.id.rg_options)).clearCheck();
        int chosen = itemStates[position];
        for (int i = 0; i < OPTIONS.length; i++) {
            RadioButton option = view.findViewById(OPTIONS[i]);
            option.setText((CharSequence) question.getChoices().get(i));
            // The options lock after the first answer, so a row is answered once until its
            // itemStates entry returns to 0.
            option.setClickable(chosen == 0);
            option.setTextColor(-16777216);
            // The correct option is found by its text, so an answer string must equal one choice
            // exactly.
            boolean correct = option.getText().toString().equals(question.getAnswer());
            // Once answered, the correct option turns green and a wrong choice red.
            option.setBackgroundResource(chosen == 0 ? R.drawable.mcq_option_background : correct ? R.drawable.mcq_option_background_correct : chosen == i + 1 ? R.drawable.mcq_option_background_wrong : R.drawable.mcq_option_background);
            // The wrongly chosen option also gets a different text colour; every other option
            // keeps the colour set above.
            if (chosen == i + 1 && !correct) {
                option.setTextColor(-1);
            }
        }
    }
}
