/*
 * Shows the questions of one category so they can be picked for a mock test. onCreate gets the
 * activity-scoped view models and, when a "category_id" argument is present, reads the category's
 * question asset into questions. onCreateView binds the layout, sets the title from
 * "category_name" and builds a MockTestQuestionsAdapter over questions, categoryId and the shared
 * view model. onViewCreated observes the category counts and selected count and wires the two
 * buttons. onCreateView copies questions into the adapter, so the list must be filled in onCreate
 * first.
 */
package com.garnero.digital_electronics.mock_tests;

import util.ViewFinder;
import util.McqCipherUtil;

import app.ui.TitleViewModel;

import app.ui.listeners.FocusListener;
import app.ui.listeners.QueryListener;

import app.mocktest.MockTestQuestionsObserver;
import app.mocktest.MockTestQuestionsClickListener;
import app.mocktest.MockTestQuestionsAdapter;
import mocktest.MockTestViewModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import app.base.BaseFragment;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import views.MockTestQuestionsBinding;

import quiz.QuizFilter;

public class MockTestQuestionsFragment extends BaseFragment {

    public MockTestQuestionsBinding binding;
    public MockTestViewModel viewModel;
    public TitleViewModel titleViewModel;
    public MockTestQuestionsAdapter adapter;
    public SearchView searchView;
    public final Handler handler = new Handler();
    /**
     * Set to a new list in every onCreate, so it is never null when onCreateView reads it. It
     * stays empty when there is no category argument or loading fails at once.
     */
    public ArrayList questions;
    /**
     * Stays 0 unless the "category_id" argument is present.
     */
    public int categoryId;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new FocusListener(6, this));
        searchView.setOnQueryTextListener(new QueryListener(6, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mock_test_questions, container, false);
        // missingId always holds the ID being looked up, so the exception below names the first view
        // missing from the layout.
        int missingId = R.id.button1;
        Button button1 = (Button) ViewFinder.findChildViewById(view, R.id.button1);
        if (button1 != null) {
            missingId = R.id.button;
            Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.button);
            if (button2 != null) {
                missingId = R.id.edit_text_container;
                FrameLayout frameLayout = (FrameLayout)ViewFinder.findChildViewById(view, R.id.edit_text_container);
                if (frameLayout != null) {
                    missingId = R.id.layout;
                    LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.layout);
                    if (linearLayout != null) {
                        missingId = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            missingId = R.id.questions_recycler_view;
                            RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(view, R.id.questions_recycler_view);
                            if (recyclerView != null) {
                                missingId = R.id.titleView;
                                TextView textView = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                                if (textView != null) {
                                    // The binding is built only after all seven lookups have
                                    // succeeded.
                                    binding = new MockTestQuestionsBinding((RelativeLayout) view, button1, button2, frameLayout, linearLayout, recyclerView, textView);
                                    // The title changes only when "category_name" is passed.
                                    // Otherwise the title view model keeps its previous value.
                                    if (arguments != null && arguments.containsKey("category_name")) {
                                        titleViewModel.setTitle(arguments.getString("category_name"));
                                    }

                                    RecyclerView r = binding.recyclerView;
                                    r.setLayoutManager(new LinearLayoutManager(getContext()));
                                    MockTestQuestionsAdapter questionsAdapter = new MockTestQuestionsAdapter();
                                    questionsAdapter.filter = new QuizFilter(questionsAdapter, 5);
                                    // data refers to the fragment's own questions list, while
                                    // filteredData is a separate copy that can change without
                                    // affecting it.
                                    questionsAdapter.data = questions;
                                    questionsAdapter.filteredData = new ArrayList<>(questions);
                                    questionsAdapter.categoryId = categoryId;
                                    questionsAdapter.viewModel = viewModel;
                                    adapter = questionsAdapter;
                                    binding.recyclerView.setAdapter(questionsAdapter);
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewModel.categoryCountsLiveData.observe(getViewLifecycleOwner(), new MockTestQuestionsObserver(this, 0));
        viewModel.selectedCount.observe(getViewLifecycleOwner(), new MockTestQuestionsObserver(this, 1));
        binding.summaryButton.setOnClickListener(new MockTestQuestionsClickListener(this, 0));
        binding.nextButton.setOnClickListener(new MockTestQuestionsClickListener(this, 1));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
        titleViewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
        questions = new ArrayList();
        // Without "category_id", no asset is read, questions stays empty and categoryId stays 0.
        if (arguments != null && arguments.containsKey("category_id")) {
            categoryId = arguments.getInt("category_id");
            // The asset path is the file-name argument under the mcqs_2 folder. For example,
            // "ch1.dat" gives "mcqs_2/ch1.dat".
            String filePath = "mcqs_2/" + arguments.getString("category_file_name");
            try {
                // The asset holds a list of questions sealed with a DES cipher
                InputStream inputStream = getContext().getAssets().open(filePath);
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                List<SealedObject> sealedObjects = (List<SealedObject>) objectInputStream.readObject();
                // One Cipher is set up in decrypt mode and reused to unseal every object in the
                // list.
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, McqCipherUtil.getKey());
                new ArrayList<>();
                // Questions are added in the order stored in the asset. If unsealing fails
                // partway, the questions already added stay in the list.
                for (SealedObject sealedObject : sealedObjects) {
                    questions.add((McqQuestion) sealedObject.getObject(cipher));
                }
                objectInputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
