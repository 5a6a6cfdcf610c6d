/*
 * Lists the favorite MCQs of one chapter. onCreateView reads the title from the "category_name"
 * argument and the chapter file name from "mcq_chapter_name". It decrypts the asset of that name
 * under mcqs_2/ into McqQuestion objects and keeps those whose id has a nonzero value in the
 * chapter's SharedPreferences. The favorites go to an McqsAdapter together with the same
 * preferences file and an editor on it. onCreate sets the TitleViewModel that onCreateView uses.
 */
package com.garnero.digital_electronics.mcqs_quiz;

import util.McqCipherUtil;

import app.ui.TitleViewModel;

import app.quiz2.McqsAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

/**
 * Shows the favorite MCQs of the single chapter named by the "mcq_chapter_name" entry in arguments.
 */
public class CategoryWiseFavoriteMcqsFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public McqsAdapter adapter;

    public TitleViewModel viewModel;

    public ArrayList mcqs;
    public ArrayList favoriteMcqs;
    public SharedPreferences preferences;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.category_wise_favorite_mcqs_fragment, container, false);

        recyclerView = view.findViewById(R.id.category_wise_favorite_recycler_view);

        //get passed bundle data
        if(arguments != null && arguments.containsKey("category_name")) {
            // The title changes only when this key is present; otherwise the previous title stays.
            String mcqChapterName = arguments.getString("category_name");
            viewModel.setTitle(mcqChapterName);
        }

        String chapterFileName = "";

        // The file name selects both the preferences file and the asset; without arguments it
        // keeps its initial value.
        if(arguments != null)
            chapterFileName = arguments.getString("mcq_chapter_name");

        mcqs = new ArrayList();
        favoriteMcqs = new ArrayList();

        String mcqsCategoryFileName = chapterFileName;
        preferences = getActivity().getSharedPreferences(mcqsCategoryFileName, Context.MODE_PRIVATE);

        try {
            InputStream mcqsFileInputStream = getContext().getAssets().open("mcqs_2/" + chapterFileName);
            ObjectInputStream oisMcqsFileInputStream = new ObjectInputStream(mcqsFileInputStream);

            List seal = (List) oisMcqsFileInputStream.readObject();

            Cipher dcipher = Cipher.getInstance("DES");
            dcipher.init(Cipher.DECRYPT_MODE, McqCipherUtil.getKey());
            ArrayList decryptedMcqs = new ArrayList();
            for (Object sealedObject : seal) {
                decryptedMcqs.add((McqQuestion)((SealedObject) sealedObject).getObject(dcipher));
            }
            // mcqs is replaced only after every entry decrypts, so a failure midway leaves the
            // empty list from above and no favorites are shown.
            this.mcqs = decryptedMcqs;


            oisMcqsFileInputStream.close();
            mcqsFileInputStream.close();
        } catch (Exception e) {e.printStackTrace();}

        for (Object mc : mcqs) {

            McqQuestion mcqQuestion = (McqQuestion) mc;

            // The key is the id as text, e.g. id 5 reads key "5"; any nonzero value counts as a
            // favorite.
            boolean isFavorite = (preferences.getInt(String.valueOf(mcqQuestion.getId()), 0) != 0);

            if (isFavorite)
                this.favoriteMcqs.add(mcqQuestion);
        }

        Context context = getActivity();
        McqsAdapter mcqsAdapter = new McqsAdapter();
        mcqsAdapter.questions = favoriteMcqs;
        // One zero-initialized slot per shown question, index-aligned with questions.
        mcqsAdapter.selectedAnswers = new int[favoriteMcqs.size()];
        // The adapter gets the chapter's preferences and an editor on them, both assigned in one
        // expression.
        mcqsAdapter.preferencesEditor = (mcqsAdapter.preferences = context.getSharedPreferences(chapterFileName, Context.MODE_PRIVATE)).edit();
        adapter = mcqsAdapter;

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
