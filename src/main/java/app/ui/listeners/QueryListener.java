/*
 * Passes each change in search text to the list filter of one of several fragments, picked by kind
 * with the same numbering as FocusListener. The glossary screen, kind 1, first reloads its word
 * list and rebuilds its adapter when the first character moves to a new letter or to a digit, then
 * filters. Every branch returns false, so the SearchView still does its default handling.
 */
package app.ui.listeners;

import app.base.BaseFragment;
import app.ui.GlossaryAdapter;
import quiz.QuizFilter;
import com.garnero.digital_electronics.glossary.GlossaryFragment;

import android.widget.SearchView;

import com.garnero.digital_electronics.favorite_words.FavoriteWordsFragment;
import com.garnero.digital_electronics.interview_questions.InterviewQuestionsDetailFragment;
import com.garnero.digital_electronics.mcqs_quiz.SolvedMcqsFragment;
import com.garnero.digital_electronics.mock_tests.CreateMockTestFragment;
import com.garnero.digital_electronics.mock_tests.CustomRandomMockTestFragment;
import com.garnero.digital_electronics.mock_tests.MockTestQuestionsFragment;

public final class QueryListener implements SearchView.OnQueryTextListener {

    public final int kind;
    public final BaseFragment fragment;

    public QueryListener(int chosen, BaseFragment fg) {
        kind = chosen;
        fragment = fg;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        switch(kind)
        {
            case 0:
            {
                (((FavoriteWordsFragment)fragment).adapter.filter).filter(text);
                return false;
            }
            case 1:
            {final GlossaryFragment wordListFragment = (GlossaryFragment) fragment;

                // Null and empty text are checked before charAt(0) is read.
                if (text != null && text.length() > 0 && Character.isLetter(text.charAt(0))) {
                    // Lowercasing first means 'B' and 'b' both give 98, so typing "Bit" after
                    // "bit" does not reload.
                    final int initialLetter = text.toLowerCase().charAt(0);
                    // Only a change of initial reloads; later keystrokes with the same first
                    // letter just filter.
                    if (wordListFragment.currentLetter != initialLetter) {
                        wordListFragment.currentLetter = initialLetter;
                        // 'a' (97) maps to letter index 1; index 0 is used for digits
                        wordListFragment.loadWordsForLetter(initialLetter - 96);
                        // The adapter is replaced before the filter call below, so filtering runs
                        // on the freshly built adapter.
                        wordListFragment.recyclerView.setAdapter(null);
                        wordListFragment.adapter = new GlossaryAdapter(wordListFragment.items, wordListFragment.wordStore, wordListFragment.entryMap);
                        wordListFragment.recyclerView.setAdapter(wordListFragment.adapter);
                    }
                } else if (text != null && text.length() > 0 && Character.isDigit(text.charAt(0)) && wordListFragment.currentLetter != 0) {
                    wordListFragment.currentLetter = 0;
                    wordListFragment.loadWordsForLetter(0);
                    wordListFragment.recyclerView.setAdapter(null);
                    wordListFragment.adapter = new GlossaryAdapter(wordListFragment.items, wordListFragment.wordStore, wordListFragment.entryMap);
                    wordListFragment.recyclerView.setAdapter(wordListFragment.adapter);
                }
                // Runs for every text, including null or empty, on whichever adapter is current.
                wordListFragment.adapter.filter.filter(text);
                return false;
            }
            case 2: {(((InterviewQuestionsDetailFragment)fragment).adapter.filter).filter(text);
                return false;}
            // This adapter's filter is used through its declared type, without the
            // QuizFilter cast.
            case 3: {((SolvedMcqsFragment)fragment).adapter.filter.filter(text);
                return false;}
            case 4: {(((CreateMockTestFragment)fragment).adapter.filter).filter(text);
                return false;}
            case 5: {(((CustomRandomMockTestFragment)fragment).adapter.filter).filter(text);
                return false;}
            default:{((MockTestQuestionsFragment)fragment).adapter.filter.filter(text);
             return false;}

        }
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        // Returning false lets the SearchView handle submit in its default way.
        return false;
    }

}
