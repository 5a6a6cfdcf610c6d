package app.quiz2;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.util.List;

/**
 * Review list of questions. selectedAnswers must have at least as many slots as questions, indexed
 * by adapter position.
 */
public final class McqsAdapter extends RecyclerView.Adapter {
    public List questions;
    // 0 while a question is unanswered, otherwise the 1-based index of the chosen option
    public int[] selectedAnswers;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public final int getItemCount() {
        return questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        McqsViewHolder mcqsViewHolder = (McqsViewHolder) viewHolder;
        mcqsViewHolder.numberText.setText("(" + (i + 1) + ")");
        final List list = this.questions;
        mcqsViewHolder.titleText.setText(((McqQuestion) list.get(i)).getQuestionText());
        // Bookmarks are stored per question under its id as a string key. Any nonzero value counts
        // as bookmarked.
        int i2 = preferences.getInt(String.valueOf(((McqQuestion) list.get(i)).getId()), 0);
        mcqsViewHolder.bookmarkIcon.setImageResource(i2 != 0 ? R.drawable.ic_bookmark_added : R.drawable.ic_bookmark_add);
        RadioButton radioButton = mcqsViewHolder.optionA;
        radioButton.setBackgroundResource(R.drawable.mcq_option_background);
        radioButton.setTextColor(-16777216);
        RadioButton radioButton2 = mcqsViewHolder.optionB;
        radioButton2.setBackgroundResource(R.drawable.mcq_option_background);
        radioButton2.setTextColor(-16777216);
        RadioButton radioButton3 = mcqsViewHolder.optionC;
        radioButton3.setBackgroundResource(R.drawable.mcq_option_background);
        radioButton3.setTextColor(-16777216);
        RadioButton radioButton4 = mcqsViewHolder.optionD;
        radioButton4.setBackgroundResource(R.drawable.mcq_option_background);
        radioButton4.setTextColor(-16777216);
        // Choices go into the group's children by position, so the group's first size children
        // must be the option RadioButtons.
        final int size = ((McqQuestion) list.get(i)).getChoices().size();
        // Options past the question's choices are hidden, as a recycled row may have shown more.
        for (int i3 = size; i3 < mcqsViewHolder.optionGroup.getChildCount(); i3++) {
            mcqsViewHolder.optionGroup.getChildAt(i3).setVisibility(View.GONE);
        }
        // Unanswered: options stay clickable so a choice can be recorded.
        if (this.selectedAnswers[i] == 0) {
            // A recycled row may still hold another question's checked option.
            ((RadioGroup) mcqsViewHolder.optionGroup).clearCheck();
            for (int i3 = 0; i3 < size; i3++) {
                final ViewGroup viewGroup = mcqsViewHolder.optionGroup;
                ((RadioButton) viewGroup.getChildAt(i3)).setVisibility(View.VISIBLE);
                ((RadioButton) viewGroup.getChildAt(i3)).setText((CharSequence) ((McqQuestion) list.get(i)).getChoices().get(i3));
                ((RadioButton) viewGroup.getChildAt(i3)).setClickable(true);
                ((RadioButton) viewGroup.getChildAt(i3)).setOnClickListener(new McqsChoiceListener(this, i, mcqsViewHolder, 1));
            }
            return;
        }
        // Answered: options are locked and the result is painted.
        int i4 = 0;
        while (i4 < size) {
            final ViewGroup viewGroup2 = mcqsViewHolder.optionGroup;
            ((RadioButton) viewGroup2.getChildAt(i4)).setVisibility(View.VISIBLE);
            ((RadioButton) viewGroup2.getChildAt(i4)).setText((CharSequence) ((McqQuestion) list.get(i)).getChoices().get(i4));
            ((RadioButton) viewGroup2.getChildAt(i4)).setClickable(false);
            ((RadioButton) viewGroup2.getChildAt(i4)).setOnClickListener(null);
            // selectedAnswers is 1-based, so 3 means the child at index 2.
            int i5 = this.selectedAnswers[i] - 1;
            if (i4 == i5) {
                RadioButton radioButton5 = (RadioButton) viewGroup2.getChildAt(i5);
                // Correctness is an exact comparison of the option's displayed text with the
                // answer string.
                if (!radioButton5.getText().toString().equals(((McqQuestion) list.get(i)).getAnswer())) {
                    radioButton5.setBackgroundResource(R.drawable.mcq_option_background_wrong);
                    radioButton5.setTextColor(-1);
                } else if (radioButton5.getText().toString().equals(((McqQuestion) list.get(i)).getAnswer())) {
                    radioButton5.setBackgroundResource(R.drawable.mcq_option_background_correct);
                }
            }
            // This runs after the chosen-option check, so the correct option always ends with the
            // correct-answer background, chosen or not.
            if (((RadioButton) viewGroup2.getChildAt(i4)).getText().toString().equals(((McqQuestion) list.get(i)).getAnswer())) {
                ((RadioButton) viewGroup2.getChildAt(i4)).setBackgroundResource(R.drawable.mcq_option_background_correct);
            }
            i4++;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new McqsViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question, viewGroup, false));
    }
}
