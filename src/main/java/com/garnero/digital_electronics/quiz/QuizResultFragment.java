/*
 * Shows the questions of the current quiz under its name. onCreate takes the same activity-scoped
 * QuizViewModel that QuizFragment fills, and onCreateView checks for the list and title views and
 * builds the binding. onViewCreated then sets the title from quizConfig.name and observes liveQuiz
 * with an ObserverAdapter using selector 8 for as long as the view lives.
 */
package com.garnero.digital_electronics.quiz;

import com.garnero.digital_electronics.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import binding.QuizResultBinding;
import app.quiz.ui.QuizViewModel;
import app.ui.ObserverAdapter;

import util.ViewFinder;

public class QuizResultFragment extends Fragment {

    public QuizResultBinding binding;
    public QuizViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_result, container, false);
        // id follows the lookup in progress, so the exception names the view that is missing.
        int id = R.id.rv_quiz_result;
        RecyclerView resultList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rv_quiz_result);
        if (resultList != null) {
            id = R.id.tv_quiz_result_title;
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.tv_quiz_result_title);
            if (titleText != null) {
                // The cast requires the root of fragment_quiz_result to be a RelativeLayout.
                RelativeLayout root = (RelativeLayout) view;
                binding = new QuizResultBinding(root, resultList, titleText);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.titleText.setText(viewModel.quizConfig.name);
        viewModel.liveQuiz.observe(
                getViewLifecycleOwner(),
                new ObserverAdapter(this, 8)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity scope is what makes the quiz data written by QuizFragment visible here.
        viewModel = new ViewModelProvider(requireActivity()).get(QuizViewModel.class);
    }
}
