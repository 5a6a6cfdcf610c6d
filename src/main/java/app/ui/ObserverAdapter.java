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

/**
 * One observer serves many screens: kind picks the branch and fixes what target must be, and a
 * mismatch fails with ClassCastException.
 */
public final class ObserverAdapter implements Observer {

    public final int kind;
    public final Object target;

    public ObserverAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                String s = (String) obj;
                ((MainActivity) this.target).toolbar.setTitle(s);
                return;
            case 1:
                List list = (List) obj;
                int size = list.size();
                FavoriteWordsFragment fragment = (FavoriteWordsFragment) this.target;
                // An empty list shows the empty text, hides the list and hides the menu item once
                // the menu exists.
                if (size <= 0) {
                    fragment.binding.emptyText.setVisibility(View.VISIBLE);
                    fragment.binding.wordsList.setVisibility(View.GONE);
                    MenuItem menuItem = fragment.menuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                } else {
                    MenuItem menuItem2 = fragment.menuItem;
                    if (menuItem2 != null) {
                        menuItem2.setVisible(true);
                    }
                }
                // Unless skipReload is set, favoriteList is cleared and rebuilt on a new thread, and this
                // observer leaves loadItems(0).
                if (!fragment.skipReload) {
                    if (fragment.favoriteList.size() > 0) {
                        fragment.favoriteList.clear();
                    }
                    DispatchTask dispatchTask = new DispatchTask(this, 15, list);
                    new Thread(dispatchTask).start();
                    fragment.wordStore.loadItems(0).removeObserver(this);
                    return;
                }
                return;
            case 2:
                List list2 = (List) obj;
                GlossaryFragment fragment2 = (GlossaryFragment) this.target;
                // entryMap is rebuilt only from a non-empty list; a null or empty list keeps the
                // previous map. Duplicate keys make toMap throw IllegalStateException.
                if (list2 != null && list2.size() > 0) {
                    fragment2.entryMap = (Map) list2.stream().collect(Collectors.toMap(new KeyMapper(3), new KeyMapper(4)));
                }
                ArrayList items = fragment2.items;
                WordStore store = fragment2.wordStore;
                Map entryMap = fragment2.entryMap;
                fragment2.adapter = new QuizAdapter(items, store, entryMap);
                RecyclerView wordRecycler = fragment2.recyclerView;
                wordRecycler.setLayoutManager(new LinearLayoutManager(fragment2.getContext()));
                fragment2.recyclerView.setAdapter(fragment2.adapter);
                fragment2.wordStore.loadItems(0).removeObserver(this);
                return;
            case 3:
                // The value goes straight to setVisibility, so it must be a View visibility
                // constant such as 0 or 8. A null value fails when unboxed.
                Integer num = (Integer) obj;
                (((CustomRandomMockTestFragment) this.target).binding.extraView).setVisibility(num);
                return;
            case 4:
                Integer num2 = (Integer) obj;
                ((MockTestsDashboardFragment) this.target).binding.containerLayout.setVisibility(num2);
                return;
            case 5:
                List list3 = (List) obj;
                MockTestsFragment fragment3 = (MockTestsFragment) this.target;
                // The list is stored even when it is null or empty. That case shows the empty text
                // and a button handled by ClickHandler kind 2.
                fragment3.items = list3;
                if (list3 != null && list3.size() != 0) {
                    RecyclerView firstRecycler = fragment3.binding.testsList;
                    firstRecycler.setLayoutManager(new LinearLayoutManager(fragment3.requireContext()));
                    RecyclerView secondRecycler = fragment3.binding.testsList;
                    List mockTests = fragment3.items;
                    MockTestState state = fragment3.mockTestState;
                    MixedItemAdapter adapter = new MixedItemAdapter(1);
                    adapter.items = mockTests;
                    adapter.chapterNames = state;
                    secondRecycler.setAdapter(adapter);
                    return;
                }
                fragment3.binding.testsList.setVisibility(View.GONE);
                fragment3.binding.emptyText.setVisibility(View.VISIBLE);
                fragment3.binding.addButton.setVisibility(View.VISIBLE);
                fragment3.binding.addButton.setOnClickListener(new ClickHandler(this, 2));
                return;
            case 6:
                List list4 = (List) obj;
                int size3 = list4.size();
                QuizDetailsFragment quizDetailsFragment = (QuizDetailsFragment) this.target;
                // With no attempts, show the no-data text, hide the title and list, and call
                // hide() on the fab.
                if (size3 == 0) {
                    quizDetailsFragment.binding.noDataText.setVisibility(View.VISIBLE);
                    quizDetailsFragment.binding.titleText.setVisibility(View.GONE);
                    quizDetailsFragment.binding.recyclerView.setVisibility(View.GONE);
                    quizDetailsFragment.binding.fab.hide();
                    return;
                }
                quizDetailsFragment.binding.fab.show();
                Bundle bundle = quizDetailsFragment.getArguments();
                // A completed quiz keeps the fab hidden after show(). The title comes from the
                // first attempt.
                if (bundle != null && bundle.getBoolean("is_quiz_completed")) {
                    quizDetailsFragment.binding.fab.setVisibility(View.GONE);
                }
                quizDetailsFragment.binding.titleText.setVisibility(View.VISIBLE);
                quizDetailsFragment.binding.titleText.setText(((QuizAttempt) list4.get(0)).title);
                RecyclerView recycler = quizDetailsFragment.binding.recyclerView;
                recycler.setLayoutManager(new LinearLayoutManager(quizDetailsFragment.requireContext()));
                RecyclerView recyclerView = quizDetailsFragment.binding.recyclerView;
                boolean completed = quizDetailsFragment.isQuizCompleted;
                recyclerView.setAdapter(new ResultsAdapter(list4, completed));
                return;
            case 7:
                List list5 = (List) obj;
                // questions and answeredQuestions are separate copies, so changing one leaves the
                // other and the emitted list untouched.
                ArrayList questionList = new ArrayList(list5);
                QuizFragment fragment4 = (QuizFragment) this.target;
                fragment4.questions = questionList;
                fragment4.answeredQuestions = new ArrayList(list5);
                fragment4.skippedQuestions = new ArrayList();
                // currentIndex must lie within the list, or get throws IndexOutOfBoundsException.
                fragment4.currentQuestion = (McqQuestion) fragment4.questions.get(fragment4.currentIndex);
                fragment4.showQuestion();
                return;
            case 8:
                List list6 = (List) obj;
                QuizResultFragment fragment5 = (QuizResultFragment) this.target;
                RecyclerView recyclerView2 = fragment5.binding.resultsList;
                recyclerView2.setLayoutManager(new LinearLayoutManager(fragment5.requireContext()));
                RecyclerView recyclerView3 = fragment5.binding.resultsList;
                Integer[] userAnswers = fragment5.viewModel.answers;
                MixedListAdapter listAdapter = new MixedListAdapter(1);
                listAdapter.data = list6;
                listAdapter.context = userAnswers;
                recyclerView3.setAdapter(listAdapter);
                return;
            default:
                // For the default kind, once a non-null value arrives, the dialog fragment's view
                // becomes the dialog's content.
                if ((androidx.lifecycle.LifecycleOwner) obj != null) {
                    DialogFragment dialogFragment = (DialogFragment) this.target;
                    if (dialogFragment.getShowsDialog()) {
                        View view = dialogFragment.requireView();
                        // A view already inside a container can't become dialog content, so it is
                        // rejected.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        if (dialogFragment.getDialog() != null) {
                            // Level 3 is Log.DEBUG.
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
