/*
 * Shows the interview questions from a serialized asset in a RecyclerView, with a search box in
 * the options menu. onCreate enables the options menu and fetches the activity-scoped
 * TitleViewModel. onCreateView then sets the title, reads the question list, wraps it in an
 * InterviewQuestionsAdapter with a QuizFilter, and attaches it. onCreateOptionsMenu shows the
 * search item and hands its focus and query events to listeners built with the code 2 and this
 * fragment. onDestroyView hides the keyboard and drops the focus listener.
 */
package com.garnero.digital_electronics.interview_questions;

import app.ui.TitleViewModel;

import app.ui.listeners.FocusListener;
import app.ui.listeners.QueryListener;

import quiz.QuizFilter;

import adapters.InterviewQuestionsAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class InterviewQuestionsDetailFragment extends BaseFragment {
    public RecyclerView recyclerView;
    /**
     * Raw list of InterviewQuestion read from the asset; it starts as a new empty list in each
     * onCreateView call.
     */
    public List questions;
    public InterviewQuestionsAdapter adapter;
    public TitleViewModel viewModel;

    public SearchView searchView;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem menuItem = menu.findItem(R.id.menu_search_item);
        menuItem.setVisible(true);
        searchView = (SearchView) menuItem.getActionView();
        // Both iconified flags are turned off so the search field shows expanded at once rather
        // than as an icon, and the focus calls below place the cursor in it.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        // Shows a Done action on the soft keyboard in place of the default key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextFocusChangeListener(new FocusListener(2,this));

        searchView.setOnQueryTextListener(new QueryListener(2,this));
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.interview_questions_detail_fragment, container, false);

        viewModel.setTitle("Interview Questions");

        recyclerView = view.findViewById(R.id.questions_recycler_view);
        questions = new ArrayList<>();

        try{

            InputStream is = getContext().getAssets().open("interview_qs_2/interview_qs.txt");
            ObjectInputStream ois = new ObjectInputStream(is);

            // Unchecked cast: an object that is not a List throws ClassCastException, which the
            // catch below swallows, so questions stays the empty list.
            questions = (List<InterviewQuestion>) ois.readObject();
            ois.close();
            is.close();
        }
        catch (Exception e){e.printStackTrace();}

        // Null only when the stream held a null object; a failed read keeps the empty list, which
        // still gets an adapter.
        if(questions == null)
            Log.i("UsefulQuestionsDetailFr", "onCreateView: interviewQuestionsList is null");
        else {
            InterviewQuestionsAdapter questionsAdapter = new InterviewQuestionsAdapter(0);
            // The filter holds a reference to this adapter and the code 1; data and filteredData
            // start with the same items.
            questionsAdapter.filter = new QuizFilter(questionsAdapter, 1);
            questionsAdapter.data = questions;
            // filteredData is a separate copy, so adding to or removing from data leaves it
            // unchanged.
            questionsAdapter.filteredData = new ArrayList<>(questions);
            adapter = questionsAdapter;
        }

        // When questions was null, adapter keeps its earlier value, which is null on the first
        // creation, so the list stays empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // searchView is set only once the options menu has been built, so it can still be null
        // here.
        if(searchView != null){

            InputMethodManager imm =  (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // Clears the focus listener, which holds this fragment, so it no longer fires after
            // the view is gone.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu is not invoked, so the search view is never set
        // up.
        setHasOptionsMenu(true);

        // onCreateView reads viewModel, so it has to be assigned here first.
        viewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
    }

}
