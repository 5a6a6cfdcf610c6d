/*
 * Shows the glossary words the user has bookmarked, reusing the glossary layout. onCreate makes a
 * WordStore, and each new view observes the store's live favourites with ObserverAdapter kind 1.
 * favoriteMap, glossaryList and favoriteList are state shared by that observer, the search
 * listeners and loadGlossary. uiHandler is bound to the main looper, so work on other threads can
 * post back to it.
 */
package com.garnero.digital_electronics.favorite_words;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.ui.ObserverAdapter;
import app.ui.GlossaryAdapter;
import app.ui.listeners.FocusListener;
import app.ui.listeners.QueryListener;
import app.ui.listeners.WordStore;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.glossary.Glossary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The favourite glossary words. ObserverAdapter kind 1 receives the stored favourites and starts
 * DispatchTask kind 15, which looks each word up in its letter file into favoriteList; DeferredTask
 * then shows the list.
 */
public class FavoriteWordsFragment extends BaseFragment {
    /**
     * Filled by onCreateView and read by the observer and DeferredTask; its views are null until
     * the view exists.
     */
    public final Views binding = new Views();
    public MenuItem menuItem;
    public boolean skipReload;
    public boolean isvisible;
    public WordStore wordStore;
    public GlossaryAdapter adapter;
    public SearchView searchView;
    public Map<Object, Object> favoriteMap = new HashMap<>();
    public List glossaryList = new ArrayList();
    public final ArrayList favoriteList = new ArrayList();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    /** The two views ObserverAdapter and DeferredTask switch between. */
    public static final class Views {
        public TextView emptyText;
        public RecyclerView wordsList;
    }

    /** Reads one letter file (e.g. "a_gl.txt") into glossaryList. */
    public static void loadGlossary(FavoriteWordsFragment fragment, String fileName) {
        // Replaces glossaryList rather than adding to it, so each call leaves only one letter's
        // words; an unreadable file leaves it empty.
        fragment.glossaryList = Glossary.load(fragment.wordStore.context, fileName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and the search field would not be
        // set up.
        setHasOptionsMenu(true);
        // Created here, not in onCreateView, so one store with its executor and cached LiveData
        // outlives view recreation.
        wordStore = new WordStore(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glossary, container, false);
        binding.emptyText = view.findViewById(R.id.empty_text);
        binding.wordsList = view.findViewById(R.id.words_recycler_view);
        binding.wordsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Observed with the view's lifecycle, so the observer goes when the view is destroyed and
        // a recreated view does not add a second one.
        wordStore.loadItems(0).observe(getViewLifecycleOwner(), new ObserverAdapter(this, 1));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menuItem = menu.findItem(R.id.search);
        menuItem.setVisible(true);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("Search...");
        searchView.setOnQueryTextFocusChangeListener(new FocusListener(0, this));
        searchView.setOnQueryTextListener(new QueryListener(0, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        menuItem = null;
        // searchView is null if the options menu was never built. Clearing the focus listener
        // keeps it from calling into this fragment after the view is gone.
        if (searchView != null) {
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }
}
