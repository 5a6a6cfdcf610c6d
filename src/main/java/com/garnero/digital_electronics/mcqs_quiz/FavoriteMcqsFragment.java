/*
 * Offers two buttons, one for all favorite MCQs and one for favorites by chapter. onCreateView
 * sets the title and gives each button a FavoriteMcqsClickListener that holds this fragment and a
 * code, 0 for the first button and 1 for the second.
 */
package com.garnero.digital_electronics.mcqs_quiz;

import androidx.lifecycle.ViewModelProvider;
import app.ui.TitleViewModel;

import app.quiz2.FavoriteMcqsClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

//Fragment that contains favorite mcqs option
public class FavoriteMcqsFragment extends BaseFragment {

    /**
     * Activity-scoped TitleViewModel fetched in onCreate; onCreateView sets the screen title
     * through it.
     */
    public TitleViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.favorite_mcqs_fragment, container, false);
        viewModel.setTitle("Favorite MCQs");

        // Both buttons must exist in the layout, or setting their listeners throws
        // NullPointerException.
        Button btn_all_favorite_mcqs = view.findViewById(R.id.btn_all_favorite_mcqs);
        Button btn_category_wise_favorite_mcqs = view.findViewById(R.id.btn_category_wise_favorite_mcqs);

        //all favorite mcqs button click listener
        btn_all_favorite_mcqs.setOnClickListener(new FavoriteMcqsClickListener(this, 0));
        //category-wise favorite mcqs
        btn_category_wise_favorite_mcqs.setOnClickListener(new FavoriteMcqsClickListener(this, 1));



        return view;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreateView reads viewModel, so it must be assigned here first.
        viewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
    }
}
