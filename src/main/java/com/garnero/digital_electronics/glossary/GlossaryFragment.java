/*
 * Shows one letter's glossary words with favourites marked, plus a search field. onCreate makes
 * the WordStore. onCreateView loads the words for currentLetter into items, observes the store's
 * favourites with ObserverAdapter kind 2 and registers a back-press callback, ActionDispatcher
 * kind 1. The search listeners get this fragment and can switch letters through
 * loadWordsForLetter.
 */
package com.garnero.digital_electronics.glossary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.ui.ActionDispatcher;
import app.ui.ObserverAdapter;
import app.ui.GlossaryAdapter;
import app.ui.listeners.FocusListener;
import app.ui.listeners.QueryListener;
import app.ui.listeners.WordStore;

import com.garnero.digital_electronics.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The glossary, one letter at a time (starting with 'a'). Typing a word in the search field
 * switches to the letter it starts with and filters that letter's words; ObserverAdapter kind 2
 * builds the list with the favourites marked.
 */
public class GlossaryFragment extends BaseFragment {
    public ArrayList items = new ArrayList();
    public WordStore wordStore;
    public Map entryMap = new HashMap();
    public GlossaryAdapter adapter;
    public RecyclerView recyclerView;
    public SearchView searchView;
    /**
     * Holds a character code: 'a' is 97, so the first load asks for letter index 1; 0 stands for
     * words starting with a digit.
     */
    public int currentLetter = 'a';

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        wordStore = new WordStore(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glossary, container, false);
        recyclerView = view.findViewById(R.id.words_recycler_view);
        // Turns the code into the index loadWordsForLetter takes: 'a' (97) gives 1 and 'c' (99)
        // gives 3, while 0 stays 0.
        loadWordsForLetter(currentLetter == 0 ? 0 : currentLetter - 96);
        wordStore.loadItems(0).observe(getViewLifecycleOwner(), new ObserverAdapter(this, 2));
        // Tied to the view's lifecycle, so the callback is removed with the view and added again
        // when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ActionDispatcher(this, 1));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.favoriteWordsFragment).setVisible(true);
        MenuItem item = menu.findItem(R.id.search);
        item.setVisible(true);
        searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Search...");
        searchView.setOnQueryTextFocusChangeListener(new FocusListener(1, this));
        // Both listeners get this fragment, so searching can reload items through
        // loadWordsForLetter.
        searchView.setOnQueryTextListener(new QueryListener(1, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchView != null) {
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    /** Loads a letter's words into items: 0 = words starting with a digit, 1 = 'a', 2 = 'b', ... */
    public void loadWordsForLetter(int letterIndex) {
        // Index 3 gives (char) 99, 'c', so the file is "c_gl.txt", and index 0 picks "num_gl.txt".
        // items is replaced, not merged.
        items = Glossary.load(requireContext(), letterIndex == 0 ? "num_gl.txt" : (char) (letterIndex + 96) + "_gl.txt");
    }
}
