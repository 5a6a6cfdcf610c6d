/*
 * Builds a new mock test or edits a saved one from a chapter list, then moves on to the next
 * screen. onCreate gets the activity-scoped MockTestViewModel and TitleViewModel and reads the
 * editing and quick-random flags. When it needs a fresh start, it clears the activity's
 * ViewModelStore. onCreateView binds the layout and sets the title, and onViewCreated fills the
 * chapter list, observes the view model's LiveData and wires the three buttons. The static
 * navigate then goes to the settings screen or, for a quick random test, to the dashboard. The
 * view methods read viewModel and titleViewModel, so onCreate must run before them.
 */
package com.garnero.digital_electronics.mock_tests;

import util.ViewFinder;
import binding.CreateMockTestBinding;

import app.ui.TitleViewModel;

import app.ui.listeners.FocusListener;
import app.ui.listeners.QueryListener;

import adapters.InterviewQuestionsAdapter;

import app.quiz2.Chapter;

import mocktest.MockTestViewModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.a_2;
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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import app.mocktest.CreateMockTestClickListener;
import app.mocktest.CreateMockTestObserver;

import quiz.QuizFilter;

import app.base.BaseFragment;

import java.util.ArrayList;

public class CreateMockTestFragment extends BaseFragment {

    public CreateMockTestBinding binding;
    public MockTestViewModel viewModel;
    public TitleViewModel titleViewModel;
    public InterviewQuestionsAdapter adapter;
    public SearchView searchView;
    /**
     * A Handler made with no arguments binds to the Looper of the thread that constructs the
     * fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Set only in onCreate, from the "is_editing_mock_test" argument, and read by onCreateView and
     * onViewCreated.
     */
    public boolean isEditingMockTest;
    /**
     * Copied from the view model in onCreate, and it controls both the navigate target and whether
     * button1 is shown.
     */
    public boolean isQuickRandomTest;

    /**
     * Uses fragment.binding.root to find the NavController, so it may only be called after
     * onCreateView has set binding; nothing happens when a_2.g returns false.
     */
    public static void navigate(CreateMockTestFragment fragment) {
        if (a_2.g(fragment.getActivity())) {
            // In the normal flow it goes to settings with no arguments. A quick random test goes
            // to the dashboard with the fixed name "Quick Random Test" and the flag set to true.
            if (!fragment.isQuickRandomTest) {
                Navigation.findNavController(fragment.binding.root).navigate(R.id.action_createMockTestFragment_to_settingFragment, null, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("category_name", "Quick Random Test");
                bundle.putBoolean("is_quick_random_test", fragment.isQuickRandomTest);
                Navigation.findNavController(fragment.binding.root).navigate(R.id.action_createMockTestFragment_to_mockTestsDashboardFragment, bundle, null);
            }
        }
    }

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
        searchView.setOnQueryTextFocusChangeListener(new FocusListener(4, this));
        searchView.setOnQueryTextListener(new QueryListener(4, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_mock_test, container, false);
        // missingId always holds the ID being looked up, so the exception below names the first view
        // missing from the layout.
        int missingId = R.id.button1;
        Button button1 = (Button) ViewFinder.findChildViewById(view, R.id.button1);
        if (button1 != null) {
            missingId = R.id.button2;
            Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.button2);
            if (button2 != null) {
                missingId = R.id.button;
                Button button = (Button) ViewFinder.findChildViewById(view, R.id.button);
                if (button != null) {
                    missingId = R.id.edit_text_container;
                    FrameLayout frameLayout = (FrameLayout)ViewFinder.findChildViewById(view, R.id.edit_text_container);
                    if (frameLayout != null) {
                        missingId = R.id.layout;
                        LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.layout);
                        if (linearLayout != null) {
                            missingId = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(view, R.id.progress_bar);
                            if (progressBar != null) {
                                missingId = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(view, R.id.recyclerView);
                                if (recyclerView != null) {
                                    missingId = R.id.titleView;
                                    TextView textView = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                                    if (textView != null) {
                                        // The binding is built only after every lookup has
                                        // succeeded, so binding is never left partly filled.
                                        binding = new CreateMockTestBinding((RelativeLayout) view, button1, button2, button, frameLayout, linearLayout, progressBar, recyclerView, textView);
                                        // Editing takes priority and uses the title that onCreate
                                        // prepared. For example, a "mock_test_title" of "Week 1"
                                        // gives "Edit: Week 1". Otherwise the raw argument is used
                                        // if present, and if it is absent the title view model
                                        // keeps its current value.
                                        if (isEditingMockTest) {
                                            titleViewModel.setTitle(viewModel.editTitle);
                                        } else if (arguments != null && arguments.containsKey("mock_test_title")) {
                                            titleViewModel.setTitle(arguments.getString("mock_test_title"));
                                        }
                                        return binding.root;
                                    }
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
        // data holds the full chapter list and filteredData holds a separate copy. Changes to the
        // filtered list therefore leave the full list intact.
        ArrayList onlyCategories = Chapter.getChapters();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InterviewQuestionsAdapter(1);
        adapter.filter = new QuizFilter(adapter, 4);
        adapter.data = onlyCategories;
        adapter.filteredData = new ArrayList<>(onlyCategories);
        binding.recyclerView.setAdapter(adapter);
        // The observers are bound to the view lifecycle, so they are removed in onDestroyView and
        // added again when the view is recreated.
        viewModel.loadingVisibility.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 0));
        viewModel.selectedCount.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 1));
        viewModel.categoryCountsLiveData.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 2));
        if (isEditingMockTest && viewModel.mockTestTitle == null) {
            int id = arguments.getInt("mock_test_id");
            // Reusing the existing LiveData keeps the repository query to one call per view model.
            if (viewModel.mockTestLiveData == null) {
                viewModel.mockTestLiveData = viewModel.questionRepository.getMockTestById(id);
            }
            viewModel.mockTestLiveData.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 3));
            viewModel.mockTestTitle = arguments.getString("mock_test_title");
            viewModel.mockTestId = arguments.getInt("mock_test_id");
        }

        binding.button2.setOnClickListener(new CreateMockTestClickListener(this, 0));
        // button1 is shown and wired only in quick random mode. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (isQuickRandomTest) {
            binding.button1.setVisibility(View.VISIBLE);
            binding.button1.setOnClickListener(new CreateMockTestClickListener(this, 1));
        }
        binding.button.setOnClickListener(new CreateMockTestClickListener(this, 2));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
        titleViewModel =  new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
        // This value is read from the view model held before any clearing below. The field keeps
        // it even when the store is cleared and a new view model takes over.
        isQuickRandomTest = viewModel.isQuickRandomTest;
        if (arguments != null && arguments.containsKey("is_editing_mock_test")) {
            isEditingMockTest = arguments.getBoolean("is_editing_mock_test");
            // A different mock test is being edited: start over with a fresh view model
            if (viewModel.mockTestId == 0 || (viewModel.mockTestId != 0 && viewModel.mockTestId != arguments.getInt("mock_test_id"))) {
                getActivity().getViewModelStore();
                // Clearing the store drops every view model scoped to the activity, not only
                // MockTestViewModel, so the following get creates a new instance.
                getActivity().getViewModelStore().clear();
                viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
            }
            viewModel.editTitle = "Edit: " + arguments.getString("mock_test_title");
            // This flag marks that editing state now lives in the view model. The next time this
            // fragment is created without the editing argument, the branch below clears that state
            // before a new test starts.
            viewModel.navigationPending = true;
        } else if (viewModel.navigationPending) {
            getActivity().getViewModelStore();
            getActivity().getViewModelStore().clear();
            viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
            viewModel.navigationPending = false;
        }
    }
}
