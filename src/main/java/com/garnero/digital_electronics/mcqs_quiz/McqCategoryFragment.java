/*
 * Lists every chapter from Chapter.getChapters through a ChapterAdapter, which also receives two
 * mode flags chosen from arguments. "is_solved_mcqs" is tested before "is_quiz_mcqs", so when both
 * keys are present only isSolvedMcqs is set. With neither key, both flags stay false and the title
 * is "MCQ Categories". onCreate fetches the activity-scoped TitleViewModel that onCreateView
 * needs.
 */
package com.garnero.digital_electronics.mcqs_quiz;

import app.ui.TitleViewModel;

import app.quiz2.Chapter;
import app.quiz2.ChapterAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

import java.util.ArrayList;

//This fragment contains mcq categories
public class McqCategoryFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public ChapterAdapter adapter;

    public TitleViewModel viewModel;

    /**
     * Both flags start false and are only ever set to true, so a value set in one onCreateView
     * stays for later view recreations of this fragment.
     */
    public boolean isSolvedMcqs, isQuizMcqs;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mcq_category_fragment, container, false);

        recyclerView = view.findViewById(R.id.mcq_categories_recycler_view);

        //get passed bundle data
        if(arguments != null){
            if(arguments.containsKey("is_solved_mcqs")){
                isSolvedMcqs = true;
                viewModel.setTitle("Solved MCQs");
            }
            else if(arguments.containsKey("is_quiz_mcqs")){
                isQuizMcqs = true;
                viewModel.setTitle("Quiz Categories");
            }

            else{
                viewModel.setTitle("MCQ Categories");
            }
        }

        // data to populate the RecyclerView with
        ArrayList<Chapter> chapters = Chapter.getChapters();

        // set up the RecyclerView

        adapter = new ChapterAdapter(chapters, isSolvedMcqs, isQuizMcqs);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return view;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
    }
}
