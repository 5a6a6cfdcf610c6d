/*
 * Lets the user pick chapters and a question count for a custom random mock test. onCreate always
 * clears the activity's ViewModelStore and takes a new MockTestViewModel. onCreateView binds the
 * layout and builds a ChapterSelectionAdapter. It gives the adapter this fragment's selectedItems
 * list, selectedMap and start button, and it wires the start button to ClickHandler. onViewCreated
 * observes loading visibility. onQuestionCountSelected is the OnQuestionCountSelectedListener
 * callback: it shows the loading view and starts DeleteQuizTask on a new thread.
 */
package com.garnero.digital_electronics.mock_tests;


import util.ViewFinder;
import app.dispatch.DeleteQuizTask;

import layouts.CustomRandomMockTestBinding;

import app.ui.ObserverAdapter;

import app.ui.listeners.FocusListener;
import app.ui.listeners.QueryListener;

import quiz.ChapterSelectionAdapter;
import quiz.QuizFilter;

import app.quiz2.Chapter;

import mocktest.MockTestViewModel;
import app.mocktest.OnQuestionCountSelectedListener;
import app.mocktest.ClickHandler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomRandomMockTestFragment extends BaseFragment implements OnQuestionCountSelectedListener {

    public CustomRandomMockTestBinding binding;
    public MockTestViewModel viewModel;
    public ChapterSelectionAdapter adapter;
    public SearchView searchView;
    /**
     * The adapter receives these same list and map instances. Whatever it records is therefore
     * visible through these fields.
     */
    public final ArrayList selectedItems = new ArrayList();
    public final HashMap selectedMap = new HashMap();
    /**
     * Bound to the Looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new FocusListener(5, this));
        searchView.setOnQueryTextListener(new QueryListener(5, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_random_mock_test, container, false);
        int missingId = R.id.start_test_button;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.start_test_button);
        if (button != null) {
            missingId = R.id.container_layout;
            LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.container_layout);
            if (linearLayout != null) {
                missingId = R.id.chapters_recycler_view;
                RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(view, R.id.chapters_recycler_view);
                if (recyclerView != null) {
                    binding = new CustomRandomMockTestBinding((FrameLayout) view, button, linearLayout, recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The adapter gets the full chapter list as data and a separate copy as
                    // filteredData. This lets the filtered list change without altering the full
                    // one.
                    ArrayList chapters = Chapter.getChapters();
                    Button startButton = binding.button;
                    ChapterSelectionAdapter chapterSelectionAdapter = new ChapterSelectionAdapter();
                    chapterSelectionAdapter.filter = new QuizFilter(chapterSelectionAdapter, 3);
                    chapterSelectionAdapter.data = chapters;
                    chapterSelectionAdapter.filteredData = new ArrayList<>(chapters);
                    chapterSelectionAdapter.selectedItems = selectedItems;
                    // The adapter holds the start button directly, alongside the selection state
                    // it shares with this fragment.
                    chapterSelectionAdapter.button = startButton;
                    new Handler();
                    chapterSelectionAdapter.selectedMap = selectedMap;
                    adapter = chapterSelectionAdapter;
                    binding.recyclerView.setAdapter(chapterSelectionAdapter);
                    // The start button is wired here in onCreateView rather than in onViewCreated.
                    // ClickHandler receives this fragment with the value 1.
                    binding.button.setOnClickListener(new ClickHandler( this, 1));
                    return binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewModel.loadingVisibility.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 3));
    }

    @Override
    public final void onQuestionCountSelected(int questionCount) {
        // The loading view shows. DeleteQuizTask then runs with the given count on its own thread,
        // off the main thread.
        viewModel.setLoadingVisibility(View.VISIBLE);
        new Thread(new DeleteQuizTask(questionCount, 6, this)).start();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Always start from a fresh view model
        getActivity().getViewModelStore();
        getActivity().getViewModelStore().clear();
        viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
    }
}
