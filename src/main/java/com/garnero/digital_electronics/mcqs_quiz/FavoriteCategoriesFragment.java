/*
 * Lists just the chapters that have favorite MCQs. onCreateView finds the title text and
 * RecyclerView and walks the chapters from Chapter.getChapters in order. It keeps the display name
 * and file name of each chapter whose SharedPreferences, named by that file name, hold a positive
 * "total_mcqs_in_category". The two kept lists stay index-aligned and feed a MixedItemAdapter;
 * when none qualify, the empty text replaces the list. onCreate sets the TitleViewModel first.
 */
package com.garnero.digital_electronics.mcqs_quiz;


import util.ViewFinder;
import app.ui.TitleViewModel;

import binding.FavoritesListBinding;

import app.quiz2.Chapter;
import app.quiz2.MixedItemAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

import java.util.ArrayList;

public class FavoriteCategoriesFragment extends BaseFragment {

    public TitleViewModel viewModel;

    public FavoritesListBinding binding;
    public MixedItemAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.favorite_categories_fragment, container,
                false);

        // missingId always holds the id being looked up, so the exception at the end names the missing
        // view.
        int missingId = R.id.category_name;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.category_name);
        if (textView != null) {
            missingId = R.id.favorite_categories_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.favorite_categories_recycler_view);
            if (recyclerView != null) {

                binding = new FavoritesListBinding((FrameLayout) view, textView, recyclerView);

                viewModel.setTitle("Favorite MCQ Categories");

                // Parallel lists: index i in both refers to the same chapter.
                ArrayList chapterNames = new ArrayList<>();
                ArrayList chapterFileNames = new ArrayList<>();
                ArrayList chapters = Chapter.getChapters();

                for(Object chap : chapters){
                    Chapter chapter = (Chapter) chap;

                    chapterNames.add(chapter.name);
                    chapterFileNames.add(chapter.fileName);
                }

                ArrayList favoriteChapterNames = new ArrayList<>();
                ArrayList favoriteChapterFileNames = new ArrayList<>();

                // counter tracks the position in chapterFileNames so the display name at the same
                // index can be fetched; the third file name has counter 2 and takes
                // chapterNames.get(2).
                int counter = 0;
                for(Object chapFileName : chapterFileNames){

                    String mcqsCategoryFileName = (String) chapFileName;

                    SharedPreferences preferences = getActivity().getSharedPreferences(mcqsCategoryFileName, Context.MODE_PRIVATE);
                    // Only this stored count is checked; no asset is opened here.
                    int favoriteCount = preferences.getInt("total_mcqs_in_category", 0);

                    if(favoriteCount > 0) {

                        // Both lists grow in the same branch, which keeps them index-aligned.
                        favoriteChapterFileNames.add(chapFileName);
                        favoriteChapterNames.add(chapterNames.get(counter));
                    }


                    counter++;
                }

                // Same list object, not a copy.
                ArrayList finalFavoriteChapterNames = favoriteChapterNames;

                // The adapter is still attached below, with empty lists.
                if(finalFavoriteChapterNames.size() == 0) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }

                MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(0);
                mixedItemAdapter.items = finalFavoriteChapterNames;
                // chapterNames receives the file names, index-aligned with the display names in
                // items.
                mixedItemAdapter.chapterNames = favoriteChapterFileNames;
                this.adapter = mixedItemAdapter;
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                this.binding.recyclerView.setAdapter(this.adapter);

                return this.binding.root;
            }
        }
        // Reached only when a required child view is missing. missingId names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Activity-scoped, so the title set in onCreateView goes to the shared TitleViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
    }
}
