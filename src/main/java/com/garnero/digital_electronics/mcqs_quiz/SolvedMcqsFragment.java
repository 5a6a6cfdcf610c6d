/*
 * Lists the questions of one chapter in a RecyclerView with a search box in the options menu.
 * onCreateView reads and unseals the chapter asset in the same way as McqsPracticeFragment, then
 * gives the list, a QuizFilter and the chapter's preferences file to a SolvedMcqsAdapter. The
 * search view is wired to FocusListener and QueryListener, and onPause hides the keyboard and
 * detaches the focus listener.
 */
package com.garnero.digital_electronics.mcqs_quiz;

import util.McqCipherUtil;

import app.ui.TitleViewModel;

import app.ui.listeners.FocusListener;
import app.ui.listeners.QueryListener;

import app.quiz2.SolvedMcqsAdapter;

import quiz.QuizFilter;

import app.base.BaseFragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public class SolvedMcqsFragment extends BaseFragment {

    public SolvedMcqsAdapter adapter;
    public TitleViewModel viewModel;
    public SearchView searchView;
    /**
     * Set by the asset load in onCreateView; it has no default value.
     */
    public ArrayList<McqQuestion> questions;
    public String chapterFileName;
    public RecyclerView recyclerView;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because onCreate calls setHasOptionsMenu(true); the search item is shown already
        // expanded, with focus requested so typing can start at once.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a Done action.
        searchView.setImeOptions(6);
        searchView.setOnQueryTextFocusChangeListener(new FocusListener(3, this));
        searchView.setOnQueryTextListener(new QueryListener(3, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_solved_mcqs, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        if (arguments != null && arguments.containsKey("category_name")) {
            viewModel.setTitle(arguments.getString("category_name"));
        }

        chapterFileName = arguments != null ? arguments.getString("mcq_chapter_file_name") : "";
        String filePath = "mcqs_2/" + chapterFileName;

        // The chapter asset holds a serialized list of DES-sealed questions
        try {
            AssetManager assetManager = getContext().getAssets();
            InputStream inputStream = assetManager.open(filePath);
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            List<SealedObject> encryptedQuestions = (List<SealedObject>) objectInputStream.readObject();

            // The cipher setup and key are the same as in McqsPracticeFragment, so both screens
            // read the same chapter files.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, McqCipherUtil.getKey());

            List<McqQuestion> decryptedQuestions = new ArrayList<McqQuestion>();
            for (SealedObject sealedObject : encryptedQuestions) {
                Object decryptedObject = sealedObject.getObject(cipher);
                McqQuestion question = (McqQuestion) decryptedObject;
                decryptedQuestions.add(question);
            }
            questions = (ArrayList<McqQuestion>) decryptedQuestions;

            objectInputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // A failed load is only logged.
            e.printStackTrace();
        }

        Context context = getActivity();
        SolvedMcqsAdapter questionsAdapter = new SolvedMcqsAdapter();
        // QuizFilter is given the adapter it filters and the integer 2.
        questionsAdapter.filter = new QuizFilter(questionsAdapter, 2);
        questionsAdapter.questions = questions;
        // This is a separate copy of the full list, so changes to questions leave filteredQuestions
        // intact.
        questionsAdapter.filteredQuestions = new ArrayList<>(questions);
        // This is the same per-chapter file in which McqsPracticeFragment stores bookmarks by
        // question id, so both screens see one set of bookmarks.
        questionsAdapter.preferencesEditor = (questionsAdapter.preferences = context.getSharedPreferences(chapterFileName, Context.MODE_PRIVATE)).edit();
        adapter = questionsAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // searchView stays null until the options menu has been created, so this check covers a
        // pause that comes before that.
        if (searchView != null) {
            InputMethodManager mMgr =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mMgr != null) {
                mMgr.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }

            // Detaching the focus listener stops it from firing on focus changes while the screen
            // is paused or being left.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never called, and the search view stays null.
        setHasOptionsMenu(true);
        // The view model is scoped to the activity, so the title set in onCreateView is seen by
        // anything else that gets TitleViewModel from the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
    }
}
