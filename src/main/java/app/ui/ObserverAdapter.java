/*
 * One LiveData observer class serves many screens: kind picks both the type that target is cast to
 * and what the new value means. Kinds 0, 3 and 4 copy a title or a visibility into a view; kinds
 * 1, 2, 5, 6 and 8 fill or empty lists and build their adapters; kind 7 seeds quiz state; any
 * other kind attaches a DialogFragment's view to its dialog. Kind 2, and kind 1 when skipReload is
 * unset, remove themselves from wordStore.loadItems(0) after handling, so they act once per
 * registration.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchTask;
import app.data.QuizAttempt;
import androidx.fragment.app.DialogFragment;
import app.mocktest.ClickHandler;
import app.mocktest.MockTestState;
import app.quiz.MixedListAdapter;
import app.quiz.ui.ResultsAdapter;
import app.quiz2.MixedItemAdapter;
import app.ui.listeners.KeyMapper;
import app.ui.listeners.WordStore;
import com.garnero.digital_electronics.glossary.GlossaryFragment;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.favorite_words.FavoriteWordsFragment;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.mock_tests.CustomRandomMockTestFragment;
import com.garnero.digital_electronics.mock_tests.MockTestsDashboardFragment;
import com.garnero.digital_electronics.mock_tests.MockTestsFragment;
import com.garnero.digital_electronics.quiz.QuizDetailsFragment;
import com.garnero.digital_electronics.quiz.QuizFragment;
import com.garnero.digital_electronics.quiz.QuizResultFragment;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObserverAdapter implements Observer {

    public final int kind;
    public final Object target;

    /**
     * target must match the cast used for kind, otherwise the first onChanged throws
     * ClassCastException.
     */
    public ObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 sets the toolbar title from the observed string; a null value is passed
                // on as it is.
                String s = (String) value;
                ((MainActivity) this.target).toolbar.setTitle(s);
                return;
            case 1:
                // size() is read without a null check, so a null list throws here; the menu item
                // is skipped whenever it is still null.
                List favoriteWords = (List) value;
                int size = favoriteWords.size();
                FavoriteWordsFragment favoriteWordsFragment = (FavoriteWordsFragment) this.target;
                if (size <= 0) {
                    favoriteWordsFragment.binding.emptyText.setVisibility(View.VISIBLE);
                    favoriteWordsFragment.binding.wordsList.setVisibility(View.GONE);
                    MenuItem menuItem = favoriteWordsFragment.menuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                } else {
                    MenuItem menuItem = favoriteWordsFragment.menuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(true);
                    }
                }
                // Unless skipReload is set, favoriteList is cleared and rebuilt on a new thread, and this
                // observer leaves loadItems(0).
                if (!favoriteWordsFragment.skipReload) {
                    if (favoriteWordsFragment.favoriteList.size() > 0) {
                        favoriteWordsFragment.favoriteList.clear();
                    }
                    // The background thread gets this observer and the new list through the
                    // DispatchTask.
                    DispatchTask dispatchTask = new DispatchTask(this, 15, favoriteWords);
                    new Thread(dispatchTask).start();
                    favoriteWordsFragment.wordStore.loadItems(0).removeObserver(this);
                    return;
                }
                return;
            case 2:
                List glossaryFavorites = (List) value;
                GlossaryFragment glossaryFragment = (GlossaryFragment) this.target;
                if (glossaryFavorites != null && glossaryFavorites.size() > 0) {
                    // Collectors.toMap throws IllegalStateException if two favorites map to the
                    // same key; a null or empty list leaves entryMap as it was.
                    glossaryFragment.entryMap = (Map) glossaryFavorites.stream().collect(Collectors.toMap(new KeyMapper(3), new KeyMapper(4)));
                }
                ArrayList items = glossaryFragment.items;
                WordStore store = glossaryFragment.wordStore;
                Map entryMap = glossaryFragment.entryMap;
                // A new adapter and layout manager are installed on every call, built from items,
                // wordStore and the current entryMap.
                glossaryFragment.adapter = new GlossaryAdapter(items, store, entryMap);
                RecyclerView wordRecycler = glossaryFragment.recyclerView;
                wordRecycler.setLayoutManager(new LinearLayoutManager(glossaryFragment.getContext()));
                glossaryFragment.recyclerView.setAdapter(glossaryFragment.adapter);
                glossaryFragment.wordStore.loadItems(0).removeObserver(this);
                return;
            case 3:
                Integer extraViewVisibility = (Integer) value;
                (((CustomRandomMockTestFragment) this.target).binding.extraView).setVisibility(extraViewVisibility);
                return;
            case 4:
                Integer containerVisibility = (Integer) value;
                ((MockTestsDashboardFragment) this.target).binding.containerLayout.setVisibility(containerVisibility);
                return;
            case 5:
                List loadedMockTests = (List) value;
                MockTestsFragment mockTestsFragment = (MockTestsFragment) this.target;
                // items is stored before the check, so a null or empty result is kept on the
                // fragment too.
                mockTestsFragment.items = loadedMockTests;
                if (loadedMockTests != null && loadedMockTests.size() != 0) {
                    RecyclerView firstRecycler = mockTestsFragment.binding.testsList;
                    firstRecycler.setLayoutManager(new LinearLayoutManager(mockTestsFragment.requireContext()));
                    RecyclerView secondRecycler = mockTestsFragment.binding.testsList;
                    List mockTests = mockTestsFragment.items;
                    MockTestState state = mockTestsFragment.mockTestState;
                    // A non-empty list gets a fresh layout manager and a MixedItemAdapter(1)
                    // holding the list and mockTestState.
                    MixedItemAdapter adapter = new MixedItemAdapter(1);
                    adapter.items = mockTests;
                    adapter.chapterNames = state;
                    secondRecycler.setAdapter(adapter);
                    return;
                }
                // An empty or null result hides the list and shows the empty text and an add
                // button whose clicks go to ClickHandler(this, 2).
                mockTestsFragment.binding.testsList.setVisibility(View.GONE);
                mockTestsFragment.binding.emptyText.setVisibility(View.VISIBLE);
                mockTestsFragment.binding.addButton.setVisibility(View.VISIBLE);
                mockTestsFragment.binding.addButton.setOnClickListener(new ClickHandler(this, 2));
                return;
            case 6:
                List attempts = (List) value;
                int attemptCount = attempts.size();
                QuizDetailsFragment quizDetailsFragment = (QuizDetailsFragment) this.target;
                // With no attempts, show the no-data text, hide the title and list, and call
                // hide() on the fab.
                if (attemptCount == 0) {
                    quizDetailsFragment.binding.noDataText.setVisibility(View.VISIBLE);
                    quizDetailsFragment.binding.titleText.setVisibility(View.GONE);
                    quizDetailsFragment.binding.recyclerView.setVisibility(View.GONE);
                    quizDetailsFragment.binding.fab.hide();
                    return;
                }
                quizDetailsFragment.binding.fab.show();
                // getArguments() can return null, in which case the fab stays shown.
                Bundle bundle = quizDetailsFragment.getArguments();
                // A completed quiz keeps the fab hidden after show(). The title comes from the
                // first attempt.
                if (bundle != null && bundle.getBoolean("is_quiz_completed")) {
                    quizDetailsFragment.binding.fab.setVisibility(View.GONE);
                }
                quizDetailsFragment.binding.titleText.setVisibility(View.VISIBLE);
                // attempts holds at least one entry here, since the empty case returned above.
                quizDetailsFragment.binding.titleText.setText(((QuizAttempt) attempts.get(0)).title);
                RecyclerView recycler = quizDetailsFragment.binding.recyclerView;
                recycler.setLayoutManager(new LinearLayoutManager(quizDetailsFragment.requireContext()));
                RecyclerView recyclerView = quizDetailsFragment.binding.recyclerView;
                boolean completed = quizDetailsFragment.isQuizCompleted;
                // The adapter takes isQuizCompleted from the field, not from the bundle checked
                // above.
                recyclerView.setAdapter(new ResultsAdapter(attempts, completed));
                return;
            case 7:
                List quizQuestions = (List) value;
                // questions and answeredQuestions are two separate copies, so changing one leaves
                // the other and the observed list untouched; skippedQuestions starts empty.
                ArrayList questionList = new ArrayList(quizQuestions);
                QuizFragment quizFragment = (QuizFragment) this.target;
                quizFragment.questions = questionList;
                quizFragment.answeredQuestions = new ArrayList(quizQuestions);
                quizFragment.skippedQuestions = new ArrayList();
                // currentIndex must lie inside the list; an empty list or an index past the end
                // throws IndexOutOfBoundsException before showQuestion runs.
                quizFragment.currentQuestion = (McqQuestion) quizFragment.questions.get(quizFragment.currentIndex);
                quizFragment.showQuestion();
                return;
            case 8:
                List resultQuestions = (List) value;
                QuizResultFragment quizResultFragment = (QuizResultFragment) this.target;
                RecyclerView resultsRecycler = quizResultFragment.binding.resultsList;
                resultsRecycler.setLayoutManager(new LinearLayoutManager(quizResultFragment.requireContext()));
                RecyclerView resultsRecyclerView = quizResultFragment.binding.resultsList;
                Integer[] userAnswers = quizResultFragment.viewModel.answers;
                // The adapter's data holds the questions and its context holds the viewModel's
                // answers array, both set as fields.
                MixedListAdapter listAdapter = new MixedListAdapter(1);
                listAdapter.data = resultQuestions;
                listAdapter.context = userAnswers;
                resultsRecyclerView.setAdapter(listAdapter);
                return;
            default:
                // Only a non-null owner on a fragment that shows a dialog goes further; a view
                // that already has a parent throws, and the content view is set only when a dialog
                // exists.
                if ((androidx.lifecycle.LifecycleOwner) value != null) {
                    DialogFragment dialogFragment = (DialogFragment) this.target;
                    if (dialogFragment.getShowsDialog()) {
                        View view = dialogFragment.requireView();
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        if (dialogFragment.getDialog() != null) {
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                            }
                            dialogFragment.getDialog().setContentView(view);
                        }
                    }
                }
                return;

        }
    }
}
