/*
 * Shows solved multiple-choice questions in a RecyclerView, one item_question row per entry of
 * questions, with the correct choice highlighted and the bookmark state read from preferences.
 * When query is non-empty, the first case-insensitive match in the question text is wrapped in a
 * colored font tag, and the text is then rendered as HTML. The fields are public and set from
 * outside. questions and preferences must be set before the list is laid out, and
 * preferencesEditor before a bookmark is tapped. getFilter returns whatever filter was assigned.
 */
package app.quiz2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import quiz.QuizFilter;
import androidx.core.text.HtmlCompat;

public final class SolvedMcqsAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Feeds the item count, the binding and the row listeners, and every element must be an
     * McqQuestion.
     */
    public List questions;
    public ArrayList filteredQuestions;
    public String query;
    public QuizFilter filter;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        McqViewHolder holder = (McqViewHolder) viewHolder;
        String questionText = ((McqQuestion) questions.get(position)).getQuestionText();
        if (query != null && query.length() > 0) {
            // indexOf runs on lowercased copies, so query "gate" in "AND Gate" gives startPos 4
            // and endPos 8. The original-case "Gate" is the text that gets wrapped.
            int startPos = questionText.toLowerCase().indexOf(query.toLowerCase());
            int endPos = startPos + query.length();
            if (startPos != -1) {
                String match = questionText.substring(startPos, endPos);
                final String highlighted = "<font color='#FFEB3B'>" + match + "</font>";
                // Pattern.quote and quoteReplacement keep the match and the tag literal. The
                // replaced occurrence is the one at startPos, because no exact-case copy can come
                // before the first case-insensitive one.
                questionText = questionText.replaceFirst(Pattern.quote(match), Matcher.quoteReplacement(highlighted));
            }
        }

        // Numbers are 1-based list positions, not question ids.
        holder.numberText.setText(String.valueOf(position + 1));

        // Legacy mode turns the font tag into a colored span, and any other HTML in the question
        // text is rendered as well.
        Spanned spanned = HtmlCompat.fromHtml(questionText, HtmlCompat.FROM_HTML_MODE_LEGACY);

        holder.questionText.setText(spanned);

        String key = "" + ((McqQuestion) questions.get(position)).getId();
        int bookmarked = preferences.getInt(key, 0);
        // Uses the same id key, and the same rule that 0 or a missing key means not bookmarked, as
        // QuestionClickListener.
        holder.bookmarkIcon.setImageResource((bookmarked == 0) ? R.drawable.ic_simple_bookmark : R.drawable.ic_filled_bookmark);

        RadioButton optionA = holder.choiceA;
        // Every choice is reset to the plain background and black text first, because a recycled
        // row still carries the highlight from the question it showed before.
        optionA.setBackgroundResource(R.drawable.rounded_corner_custom_quiz_question);
        optionA.setTextColor(Color.BLACK);

        RadioButton optionB = holder.choiceB;
        optionB.setBackgroundResource(R.drawable.rounded_corner_custom_quiz_question);
        optionB.setTextColor(Color.BLACK);

        RadioButton optionC = holder.choiceC;
        optionC.setBackgroundResource(R.drawable.rounded_corner_custom_quiz_question);
        optionC.setTextColor(Color.BLACK);

        RadioButton optionD = holder.choiceD;
        optionD.setBackgroundResource(R.drawable.rounded_corner_custom_quiz_question);
        optionD.setTextColor(Color.BLACK);

        // getChoices must hold at least four entries, or get throws IndexOutOfBoundsException.
        optionA.setText((CharSequence) ((McqQuestion) questions.get(position)).getChoices().get(0));
        optionB.setText((CharSequence) ((McqQuestion) questions.get(position)).getChoices().get(1));
        optionC.setText((CharSequence) ((McqQuestion) questions.get(position)).getChoices().get(2));
        optionD.setText((CharSequence) ((McqQuestion) questions.get(position)).getChoices().get(3));
        // mark the correct choice; the last one is taken when none of the others match
        if (optionA.getText().toString().equals(((McqQuestion) this.questions.get(position)).getAnswer())) {
            optionA.setBackgroundResource(R.drawable.rounded_corner_custom_correct_answer);
        }
        else if (optionB.getText().toString().equals(((McqQuestion) this.questions.get(position)).getAnswer())) {
            optionB.setBackgroundResource(R.drawable.rounded_corner_custom_correct_answer);
        }
        else if (optionC.getText().toString().equals(((McqQuestion) this.questions.get(position)).getAnswer())) {
            optionC.setBackgroundResource(R.drawable.rounded_corner_custom_correct_answer);
        }
        else {
            optionD.setBackgroundResource(R.drawable.rounded_corner_custom_correct_answer);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        // The holder keeps this adapter so its click listeners can reach questions and
        // preferences.
        return new McqViewHolder(this, itemView);
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }
}
