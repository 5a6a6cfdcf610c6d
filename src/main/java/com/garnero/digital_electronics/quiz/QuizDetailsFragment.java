/*
 * Lists the stored quiz_details rows of one category, highest score first and, among equal scores,
 * the newest start time first. onCreate reads category_id and the optional is_quiz_completed flag
 * from the arguments. It also gets a fragment-scoped AppViewModel and the activity-scoped
 * TitleViewModel, which onCreateView uses to set the toolbar title. onViewCreated builds a Room
 * query bound to categoryId, wraps it in LiveData tied to the quiz_details table and observes it
 * for the view's lifetime. The floating button gets a ClickHandler with selector 4.
 */
package com.garnero.digital_electronics.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import binding.ScoresBinding;
import app.data.AppViewModel;
import app.data.QuizDetailsDao;
import app.data.QuizDetailsRepository;
import data.QuizDetailsCallable;
import app.mocktest.ClickHandler;
import app.ui.ObserverAdapter;
import app.ui.TitleViewModel;

public class QuizDetailsFragment extends Fragment {

    public ScoresBinding binding;
    /**
     * Defaults to 0 when the fragment has no arguments; it is bound as the query's single
     * parameter.
     */
    public int categoryId;
    /**
     * Stays false unless the arguments contain is_quiz_completed.
     */
    public boolean isQuizCompleted;
    public AppViewModel viewModel;
    public TitleViewModel toolbarViewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = ScoresBinding.inflate(inflater, container);
        // toolbarViewModel is assigned in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        toolbarViewModel.setTitle("Quiz Details");
        return binding.root;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        QuizDetailsRepository repository = viewModel.repository;
        QuizDetailsDao dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_details WHERE category_id = ? ORDER BY score DESC, quiz_start_date_time DESC",
                1);
        query.bindLong(1, categoryId);
        // Room's invalidation tracker reruns the callable whenever quiz_details changes, so the
        // list refreshes after new results are written.
        LiveData quizDetails = ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(
                new String[]{"quiz_details"},
                new QuizDetailsCallable(dao, query, 0)
        );
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed, even
        // though the fragment may live on.
        quizDetails.observe(
                getViewLifecycleOwner(),
                new ObserverAdapter(this, 6)
        );
        binding.fab.setOnClickListener(new ClickHandler(this, 4));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        toolbarViewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
        if (getArguments() != null) {
            categoryId = getArguments().getInt("category_id");
            if (getArguments().containsKey("is_quiz_completed")) {
                isQuizCompleted = getArguments().getBoolean("is_quiz_completed");
            }
        }
    }


}
