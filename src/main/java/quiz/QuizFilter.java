/*
 * Filters each adapter's full list by a lowercase substring on a worker thread, then hands the
 * matches to that adapter's shown list on the UI thread. The source and target fields are picked
 * per kind, and the text matched is picked by the item's runtime type.
 */
package quiz;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import adapters.InterviewQuestionsAdapter;
import app.mocktest.MockTestQuestionsAdapter;
import app.quiz2.Chapter;
import app.quiz2.SolvedMcqsAdapter;

import com.garnero.digital_electronics.glossary.Glossary;
import com.garnero.digital_electronics.interview_questions.InterviewQuestion;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Search filter of the list adapters. kind names the adapter: 1 and 4 InterviewQuestionsAdapter,
 * 2 SolvedMcqsAdapter, 3 ChapterSelectionAdapter, 5 MockTestQuestionsAdapter, 6 GlossaryAdapter. The
 * full copy list is filtered case-insensitively and the matches replace the shown list; an empty
 * query restores every item.
 */
public class QuizFilter extends Filter {
    public final Object adapter;
    public final int kind;

    public QuizFilter(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null query counts as empty, and the query is lowercased once so each item needs only
        // its own text lowered.
        String query = constraint == null ? "" : constraint.toString().toLowerCase();
        List all;
        switch (kind) {
            case 1: case 4: all = ((InterviewQuestionsAdapter) adapter).filteredData; break;
            case 2: all = ((SolvedMcqsAdapter) adapter).filteredQuestions; break;
            case 3: all = ((ChapterSelectionAdapter) adapter).filteredData; break;
            case 5: all = ((MockTestQuestionsAdapter) adapter).filteredData; break;
            // Any kind other than 1 to 5 is treated as the glossary adapter, so an unknown kind
            // fails at this cast.
            default: all = ((app.ui.GlossaryAdapter) adapter).allItems;
        }
        ArrayList matches = new ArrayList();
        for (Object item : all) {
            // An item that is not an interview question, MCQ or chapter is cast to Glossary and
            // throws ClassCastException if it is anything else.
            String text = item instanceof InterviewQuestion ? ((InterviewQuestion) item).getUsefulQuestionText()
                    : item instanceof McqQuestion ? ((McqQuestion) item).getQuestionText()
                    : item instanceof Chapter ? ((Chapter) item).name : ((Glossary) item).word;
            // Example: query Flip becomes flip and matches a text such as JK Flip-Flop once
            // lowered. An item with null text passes only the empty query.
            if (query.isEmpty() || (text != null && text.toLowerCase().contains(query))) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Filter calls this on the UI thread, so writing adapter fields and notifying here is in
        // order.
        ArrayList shown = (ArrayList) results.values;
        switch (kind) {
            case 1: case 4: ((InterviewQuestionsAdapter) adapter).data = shown; break;
            case 2:
                ((SolvedMcqsAdapter) adapter).questions = shown;
                ((SolvedMcqsAdapter) adapter).query = constraint == null ? null : constraint.toString();
                break;
            case 3: ((ChapterSelectionAdapter) adapter).data = shown; break;
            case 5: ((MockTestQuestionsAdapter) adapter).data = shown; break;
            // The whole list object is replaced, so item-level change notifications do not apply.
            default: ((app.ui.GlossaryAdapter) adapter).items = shown;
        }
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
