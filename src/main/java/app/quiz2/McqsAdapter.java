/*
 * Shows a scrollable list of multiple-choice questions, one row per question. Each row shows the
 * question's bookmark state from SharedPreferences. It also shows either clickable options or,
 * once the question is answered, locked options with the answer marked. The answer recorded in
 * selectedAnswers decides which of the two states a row gets on every bind. Rows are recycled, so
 * each bind first resets colours, visibility and the checked state.
 */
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

public final class McqsAdapter extends RecyclerView.Adapter {
    /**
     * Must contain McqQuestion objects. selectedAnswers must have at least one slot for each
     * question.
     */
    public List questions;
    // 0 while a question is unanswered, otherwise the 1-based index of the chosen option
    public int[] selectedAnswers;
    /**
     * Maps a question id, written as a string, to a flag. Any non-zero value shows the question as
     * bookmarked.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public final int getItemCount() {
        return questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        McqsViewHolder mcqsViewHolder = (McqsViewHolder) viewHolder;
        mcqsViewHolder.numberText.setText("(" + (position + 1) + ")");
        final List questionList = this.questions;
        mcqsViewHolder.titleText.setText(((McqQuestion) questionList.get(position)).getQuestionText());
        int bookmarkFlag = preferences.getInt(String.valueOf(((McqQuestion) questionList.get(position)).getId()), 0);
        mcqsViewHolder.bookmarkIcon.setImageResource(bookmarkFlag != 0 ? R.drawable.ic_bookmark_added : R.drawable.ic_bookmark_add);
        RadioButton optionAButton = mcqsViewHolder.optionA;
        // -16777216 is 0xFF000000, which is opaque black. All four options are reset to the
        // default background and black text before the answer state is applied.
        optionAButton.setBackgroundResource(R.drawable.mcq_option_background);
        optionAButton.setTextColor(-16777216);
        RadioButton optionBButton = mcqsViewHolder.optionB;
        optionBButton.setBackgroundResource(R.drawable.mcq_option_background);
        optionBButton.setTextColor(-16777216);
        RadioButton optionCButton = mcqsViewHolder.optionC;
        optionCButton.setBackgroundResource(R.drawable.mcq_option_background);
        optionCButton.setTextColor(-16777216);
        RadioButton optionDButton = mcqsViewHolder.optionD;
        optionDButton.setBackgroundResource(R.drawable.mcq_option_background);
        optionDButton.setTextColor(-16777216);
        // A question with 3 choices in a 4-option group shows options A to C and hides D.
        final int size = ((McqQuestion) questionList.get(position)).getChoices().size();
        // Options past the question's choices are hidden, as a recycled row may have shown more.
        for (int hiddenIndex = size; hiddenIndex < mcqsViewHolder.optionGroup.getChildCount(); hiddenIndex++) {
            mcqsViewHolder.optionGroup.getChildAt(hiddenIndex).setVisibility(View.GONE);
        }
        // An unanswered question gets clickable options. Each option gets a McqsChoiceListener
        // bound to this row's position, so a choice can be recorded and the row redrawn.
        if (this.selectedAnswers[position] == 0) {
            // A recycled row may still hold another question's checked option.
            ((RadioGroup) mcqsViewHolder.optionGroup).clearCheck();
            for (int choiceIndex = 0; choiceIndex < size; choiceIndex++) {
                final ViewGroup optionGroup = mcqsViewHolder.optionGroup;
                ((RadioButton) optionGroup.getChildAt(choiceIndex)).setVisibility(View.VISIBLE);
                ((RadioButton) optionGroup.getChildAt(choiceIndex)).setText((CharSequence) ((McqQuestion) questionList.get(position)).getChoices().get(choiceIndex));
                ((RadioButton) optionGroup.getChildAt(choiceIndex)).setClickable(true);
                ((RadioButton) optionGroup.getChildAt(choiceIndex)).setOnClickListener(new McqsChoiceListener(this, position, mcqsViewHolder, 1));
            }
            return;
        }
        // An answered question gets locked options: not clickable and with no listener. The chosen
        // option and the right answer are then marked by comparing option text with the question's
        // answer.
        int optionIndex = 0;
        while (optionIndex < size) {
            final ViewGroup lockedOptionGroup = mcqsViewHolder.optionGroup;
            ((RadioButton) lockedOptionGroup.getChildAt(optionIndex)).setVisibility(View.VISIBLE);
            ((RadioButton) lockedOptionGroup.getChildAt(optionIndex)).setText((CharSequence) ((McqQuestion) questionList.get(position)).getChoices().get(optionIndex));
            ((RadioButton) lockedOptionGroup.getChildAt(optionIndex)).setClickable(false);
            ((RadioButton) lockedOptionGroup.getChildAt(optionIndex)).setOnClickListener(null);
            // Converts the stored 1-based choice to a child index. For example, a stored value of
            // 2 means option B, at index 1.
            int chosenIndex = this.selectedAnswers[position] - 1;
            if (optionIndex == chosenIndex) {
                RadioButton chosenOption = (RadioButton) lockedOptionGroup.getChildAt(chosenIndex);
                // A wrong choice gets the wrong-answer background and white text (-1 is
                // 0xFFFFFFFF).
                if (!chosenOption.getText().toString().equals(((McqQuestion) questionList.get(position)).getAnswer())) {
                    chosenOption.setBackgroundResource(R.drawable.mcq_option_background_wrong);
                    chosenOption.setTextColor(-1);
                } else if (chosenOption.getText().toString().equals(((McqQuestion) questionList.get(position)).getAnswer())) {
                    chosenOption.setBackgroundResource(R.drawable.mcq_option_background_correct);
                }
            }
            // Each option whose text equals the answer gets the correct background, whatever was
            // chosen, so a wrong pick is shown next to the right one.
            if (((RadioButton) lockedOptionGroup.getChildAt(optionIndex)).getText().toString().equals(((McqQuestion) questionList.get(position)).getAnswer())) {
                ((RadioButton) lockedOptionGroup.getChildAt(optionIndex)).setBackgroundResource(R.drawable.mcq_option_background_correct);
            }
            optionIndex++;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new McqsViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }
}
