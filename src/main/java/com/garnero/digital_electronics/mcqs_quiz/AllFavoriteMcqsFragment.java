/*
 * Gathers the favorite MCQs of every chapter into one list. onCreateView finds the title text and
 * RecyclerView, then walks the chapters from Chapter.getChapters. For each chapter whose
 * SharedPreferences, named by the chapter's file name, hold a positive "total_mcqs_in_category",
 * it decrypts that chapter's asset into McqQuestion objects and keeps those whose id maps to 1 in
 * the same preferences. The kept questions go into a map keyed by file name and id, which backs a
 * FavoriteMcqsAdapter. onCreate must run first to set the TitleViewModel that onCreateView writes
 * the title to.
 */
package com.garnero.digital_electronics.mcqs_quiz;

import util.ViewFinder;
import util.McqCipherUtil;

import app.ui.TitleViewModel;

import binding.FavoritesListBinding;

import app.quiz2.Chapter;
import app.quiz2.FavoriteMcqsAdapter;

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

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public class AllFavoriteMcqsFragment extends BaseFragment {
    public TitleViewModel viewModel;
    /**
     * Set to one chapter's preferences inside the loop and cleared to null after each chapter.
     */
    public SharedPreferences preferences;
    /**
     * Replaced for each chapter that is read, so after the loop it holds only the last chapter
     * decrypted.
     */
    public ArrayList mcqs;
    /**
     * Maps "<fileName>_<id>" to McqQuestion; for file ch1 and id 7 the key is "ch1_7", so equal
     * ids in different chapters stay separate.
     */
    public HashMap favoriteMcqs;
    public FavoriteMcqsAdapter adapter;

    public FavoritesListBinding binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.choice_fragment, container,
                false);

        // missingId always holds the id of the view being looked up, so the exception at the end names the
        // one that is missing.
        int missingId = R.id.category_name;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.category_name);
        if (textView != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {

                this.binding = new FavoritesListBinding((FrameLayout) view, textView, recyclerView);

                viewModel.setTitle("All Favorite MCQs");

                ArrayList chapterFileNames = new ArrayList<>();
                ArrayList chapters = Chapter.getChapters();

                for(Object chap : chapters){
                    Chapter chapter = (Chapter) chap;

                    chapterFileNames.add(chapter.fileName);
                }

                this.mcqs = new ArrayList();
                this.favoriteMcqs = new HashMap();
                for(Object chapFileName : chapterFileNames){


                    preferences = getActivity().getSharedPreferences((String) chapFileName, Context.MODE_PRIVATE);

                    // Chapters whose count is zero or absent are skipped without opening their
                    // asset.
                    int favoriteCount = preferences.getInt("total_mcqs_in_category", 0);

                    if(favoriteCount > 0) {

                        try {
                            // The asset under mcqs_2/ has the same name as the chapter's
                            // preferences file.
                            InputStream mcqsFileInputStream = getContext().getAssets().open("mcqs_2/" + chapFileName);
                            ObjectInputStream oisMcqsFileInputStream = new ObjectInputStream(mcqsFileInputStream);

                            // The stream holds a List of SealedObject, one per question.
                            List seal = (List) oisMcqsFileInputStream.readObject();

                            // DES with the provider's default mode and padding, keyed by
                            // McqCipherUtil.getKey().
                            Cipher dcipher = Cipher.getInstance("DES");
                            dcipher.init(Cipher.DECRYPT_MODE, McqCipherUtil.getKey());
                            ArrayList decryptedMcqs = new ArrayList();
                            for (Object sealedObject : seal) {
                                // getObject decrypts and deserializes each entry; one failure
                                // abandons the whole chapter through the catch below.
                                decryptedMcqs.add((McqQuestion) ((SealedObject) sealedObject).getObject(dcipher));
                            }
                            this.mcqs = decryptedMcqs;

                            oisMcqsFileInputStream.close();
                            mcqsFileInputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Resetting mcqs keeps the loop below from re-checking the previous
                            // chapter's questions against this chapter's preferences.
                            this.mcqs = new ArrayList();
                        }

                        for (Object mc : mcqs) {
                            McqQuestion mcqQuestion = (McqQuestion) mc;

                            // Favorites are stored under the id as a string, e.g. id 12 uses key
                            // "12"; only the value 1 counts here.
                            boolean isFavorite = (preferences.getInt("" + mcqQuestion.getId(), 0) == 1);

                            if(isFavorite)
                                favoriteMcqs.put((String)chapFileName+"_"+mcqQuestion.getId(), mcqQuestion);
                        }


                    }
                    preferences = null;
                }

                // With no favorites the empty text shows and the list is hidden, though the
                // adapter below is still attached.
                if(favoriteMcqs == null || favoriteMcqs.size() == 0) {
                    this.binding.emptyText.setVisibility(View.VISIBLE);
                    this.binding.recyclerView.setVisibility(View.GONE);
                }

                FavoriteMcqsAdapter favoriteMcqsAdapter = new FavoriteMcqsAdapter();
                favoriteMcqsAdapter.context = getActivity();
                new HashMap<>();
                favoriteMcqsAdapter.favoriteMcqs = favoriteMcqs;
                new HashMap<>(favoriteMcqs);
                // keys take the HashMap's iteration order, so they do not follow chapter order;
                // itemStates gets one zero-initialized int per key.
                favoriteMcqsAdapter.keys = new ArrayList<>(favoriteMcqs.keySet());
                favoriteMcqsAdapter.itemStates = new int[favoriteMcqs.size()];
                this.adapter = favoriteMcqsAdapter;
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
        // The provider is scoped to the activity, so this TitleViewModel is shared with any
        // fragment of the same activity that asks for it.
        this.viewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
    }
}
