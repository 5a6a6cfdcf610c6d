/*
 * Shows each category's best result from quiz_details, either for regular quizzes (types default
 * and favorite) or for mock tests (types mock and quick). onCreate reads
 * is_request_for_mock_scores and gets a fragment-scoped AppViewModel plus the activity's
 * TitleViewModel, which onCreateView uses for the "Top Scores" title. onViewCreated picks one of
 * two Room queries and builds its LiveData only when neither the view model nor its repository
 * already holds one. It then observes that LiveData with a QuizResultObserver whose selector
 * matches the query kind.
 */
package com.garnero.digital_electronics.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import binding.ScoresBinding;
import app.data.AppViewModel;
import data.QuizDetailsCallable;
import app.data.QuizDetailsDao;
import app.data.QuizDetailsRepository;
import app.ui.TitleViewModel;

import session.QuizResultObserver;

public class QuizTopLevelDetailsFragment extends Fragment {
    public ScoresBinding binding;
    public AppViewModel viewModel;
    public TitleViewModel toolbarViewModel;
    public boolean isMockScoresRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ScoresBinding.inflate(inflater, container);
        toolbarViewModel.setTitle("Top Scores");
        return binding.root;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LiveData scores;
        LifecycleOwner owner;
        QuizResultObserver observer;
        if (!isMockScoresRequest) {
            // The top-scores query is created once and cached in the repository and view model
            if (viewModel.topScores == null) {
                QuizDetailsRepository repository = viewModel.repository;
                // A LiveData already stored on the repository is reused, so this query is built at
                // most once per repository.
                if (repository.topScores == null) {
                    QuizDetailsDao dao = repository.dao;
                    // For each category id this takes the highest percentage with MAX plus counts
                    // of A+, A, B and C grades over every row of that category, whatever its type.
                    // SQLite fills the other plain columns from the row holding that maximum, so
                    // title, score and date belong to the best attempt. Categories are ordered by
                    // best percentage, highest first.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t1.id1 cat_id,t1.title title,t1.quiz_type quiz_type,t1.score score,MAX(t1.percentage) percentage, t1.number_of_questions number_of_questions, t1.quiz_start_date_time quiz_start_date_time,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A+' AND quiz_details.category_id = t1.id1) best,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A' AND quiz_details.category_id = t1.id1) gold_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'B' AND quiz_details.category_id = t1.id1) silver_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'C' AND quiz_details.category_id = t1.id1) bronze_cups\t\t\nFROM (SELECT quiz_details.category_id id1, quiz_details.title, quiz_details.quiz_type, quiz_details.score, quiz_details.percentage, quiz_details.number_of_questions, quiz_details.quiz_start_date_time FROM quiz_details) as t1 \nWHERE t1.quiz_type = 'default' OR t1.quiz_type = 'favorite'\nGROUP by cat_id\nORDER by percentage DESC;",
                            0);
                    repository.topScores = ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(
                            new String[]{"quiz_details"},
                            new QuizDetailsCallable(dao, query, 1)
                    );
                }
                // Caches the reference on the view model, so later view creations skip both null
                // checks.
                viewModel.topScores = repository.topScores;
            }
            scores = viewModel.topScores;
            owner = getViewLifecycleOwner();
            observer = new QuizResultObserver(this, 0);
        } else {
            if (viewModel.mockTopScores == null) {
                QuizDetailsRepository repository = viewModel.repository;
                if (repository.mockTopScores == null) {
                    QuizDetailsDao dao = repository.dao;
                    // Same query as above, restricted to mock and quick results.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t1.id1 cat_id,t1.title title,t1.quiz_type quiz_type,t1.score score,MAX(t1.percentage) percentage, t1.number_of_questions number_of_questions, t1.quiz_start_date_time quiz_start_date_time,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A+' AND quiz_details.category_id = t1.id1) best,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A' AND quiz_details.category_id = t1.id1) gold_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'B' AND quiz_details.category_id = t1.id1) silver_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'C' AND quiz_details.category_id = t1.id1) bronze_cups\t\t\nFROM (SELECT quiz_details.category_id id1, quiz_details.title, quiz_details.quiz_type, quiz_details.score, quiz_details.percentage, quiz_details.number_of_questions, quiz_details.quiz_start_date_time FROM quiz_details) as t1 \nWHERE t1.quiz_type = 'mock' OR t1.quiz_type = 'quick'\nGROUP by cat_id\nORDER by percentage DESC;",
                            0);
                    repository.mockTopScores = ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(
                            new String[]{"quiz_details"},
                            new QuizDetailsCallable(dao, query, 2)
                    );
                }
                viewModel.mockTopScores = repository.mockTopScores;
            }
            scores = viewModel.mockTopScores;
            owner = getViewLifecycleOwner();
            // Selector 1 pairs the observer with the mock query; the regular query uses selector
            // 0.
            observer = new QuizResultObserver(this, 1);
        }
        // Observation ends with the view, so a recreated view registers a fresh observer on the
        // cached LiveData.
        scores.observe(owner, observer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment scope: the LiveData cached on this view model lasts as long as this fragment,
        // not the activity.
        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        toolbarViewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
        // Without the key, or without any arguments, isMockScoresRequest stays false and regular
        // scores are shown.
        if (getArguments() != null && getArguments().containsKey("is_request_for_mock_scores")) {
            isMockScoresRequest = getArguments().getBoolean("is_request_for_mock_scores");
        }
    }
}
