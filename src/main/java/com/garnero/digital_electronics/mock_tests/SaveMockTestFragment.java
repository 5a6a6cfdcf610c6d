/*
 * Lets the user name a mock test built from earlier selections and store it. onCreate gets the
 * activity-scoped MockTestViewModel. onCreateView checks the layout and builds the binding.
 * onViewCreated lists the selection summary, restores any earlier title and wires the save button.
 * saveMockTest reads the id, selected count, selected questions and typed title, queues a MockTest
 * record and a list of MockTestQuestion rows on the two repositories' executors, then calls
 * showMessage. showMessage shows a non-cancelable dialog and then clears the activity's
 * ViewModelStore, which discards the shared selection state.
 */
package com.garnero.digital_electronics.mock_tests;

import com.garnero.digital_electronics.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.TopicAdapter;
import app.data.MockTestRepository;
import app.data.QuestionRepository;
import app.dispatch.DispatchTask;
import app.quiz2.MultiClickListener;
import app.mocktest.ClickHandler;
import mocktest.MockTestViewModel;
import app.mocktest.SaveMockTestObserver;
import app.model.MockTestQuestion;
import app.model.MockTest;

import binding.SaveMockTestBinding;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import util.ViewFinder;
import app.dispatch.AlertDialogBuilder;
import appcompat.AlertParams;

public class SaveMockTestFragment extends Fragment {

    /**
     * Shared with the other fragments of the same activity, because onCreate obtains it from the
     * activity's ViewModelProvider; it holds the id, title, count and question selections read
     * here.
     */
    public MockTestViewModel viewModel;

    public SaveMockTestBinding binding;

    /**
     * Observer built with this fragment and selector 0; as a final field it is created once per
     * fragment instance.
     */
    public final SaveMockTestObserver countObserver = new SaveMockTestObserver(this, 0);

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_save_mock_test, container, false);
        // id always names the view being looked up next, so when a lookup returns null the
        // exception below reports exactly that view's resource name.
        int id = R.id.btn_save_mock_test;
        Button saveButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_save_mock_test);
        if (saveButton != null) {
            id = R.id.et_mock_test_title;
            EditText titleInput = (EditText) ViewFinder.findChildViewById(view, R.id.et_mock_test_title);
            if (titleInput != null) {
                id = R.id.rv_save_mock_test_topics;
                RecyclerView topicList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rv_save_mock_test_topics);
                if (topicList != null) {
                    id = R.id.tv_save_title_label;
                    // The two label views are only checked for presence; they are not kept in the
                    // binding.
                    if (ViewFinder.findChildViewById(view, R.id.tv_save_title_label) != null) {
                        id = R.id.tv_save_topics_label;
                        if (ViewFinder.findChildViewById(view, R.id.tv_save_topics_label) != null) {
                            // The cast assumes the inflated root of fragment_save_mock_test is a
                            // ConstraintLayout; any other root type throws ClassCastException
                            // here.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            binding = new SaveMockTestBinding(layout, saveButton, titleInput, topicList);
                            return layout;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; with no title field, for example, the
        // message ends in the resource name of et_mock_test_title.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Second observer over the same fragment, told apart from countObserver only by selector 1.
     */
    public final SaveMockTestObserver maxIdObserver = new SaveMockTestObserver(this, 1);

    public static void saveMockTest(SaveMockTestFragment saveMockTestFragment) {
        // With a mockTestId of 0 the method returns before saving anything or showing the dialog.
        if (saveMockTestFragment.viewModel.mockTestId == 0) return;
        // The title is trimmed, so "  Gates  " is stored as "Gates"; the timestamp is taken at
        // save time.
        MockTest mockTest = new MockTest(
                saveMockTestFragment.viewModel.mockTestId,
                saveMockTestFragment.binding.titleInput.getText().toString().trim(),
                saveMockTestFragment.viewModel.selectedCount.getValue(),
                LocalDateTime.now()
        );
        MockTestRepository mockTestRepository = saveMockTestFragment.viewModel.mockTestRepository;
        // Hands the record to the mock-test repository's executor as a DispatchTask with code 11;
        // the question rows go separately through the question repository with code 10.
        mockTestRepository.executor.execute(new DispatchTask(mockTestRepository, 11, mockTest));
        // Builds one MockTestQuestion per topic selection, each linked to the same mockTestId. With no
        // selections an empty list is still submitted.
        List<MockTestQuestion> list = new ArrayList<>();
        for (String key : (Set<String>) saveMockTestFragment.viewModel.selectedQuestions.keySet()) {
            list.add(new MockTestQuestion(
                            saveMockTestFragment.viewModel.selectedQuestions.get(key).categoryId,
                            saveMockTestFragment.viewModel.selectedQuestions.get(key).questionId,
                            saveMockTestFragment.viewModel.mockTestId
                    )
            );
        }
        QuestionRepository questionRepository = saveMockTestFragment.viewModel.questionRepository;
        questionRepository.executor.execute(new DispatchTask(questionRepository, 10, list));
        // The dialog is shown as soon as both tasks have been handed to their executors.
        saveMockTestFragment.showMessage(
                "Mock Test Created Successfully!"
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.topicList.setLayoutManager(
                new LinearLayoutManager(requireContext())
        );
        // The summary is cast to ArrayList, so viewModel.selectionSummary must be an ArrayList at
        // runtime.
        binding.topicList.setAdapter(
                new TopicAdapter(
                        (ArrayList) viewModel.selectionSummary
                )
        );
        // Restores a title kept in the shared view model, for example after the view is recreated;
        // with a null title the field keeps the layout's text.
        if (viewModel.mockTestTitle != null) {
            binding.titleInput.setText(
                    viewModel.mockTestTitle,
                    TextView.BufferType.EDITABLE
            );
        }
        // A ClickHandler with selector 3, bound to this fragment, handles the save click.
        binding.saveButton.setOnClickListener(new ClickHandler(this, 3));
    }

    /**
     * Builds the dialog through the builder's params: launcher icon, the given message, and not
     * cancelable, so Back or an outside touch does not dismiss it and only OK, handled by
     * MultiClickListener selector 1, closes it.
     */
    public void showMessage(String msg) {
        final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
        alertDialogBuilder.setDefaultTitle();
        AlertParams params = alertDialogBuilder.params;
        params.iconId = R.mipmap.ic_launcher;
        params.message = msg;
        params.cancelable = false;
        alertDialogBuilder.setPositiveButton("OK", new MultiClickListener(this, 1));
        alertDialogBuilder.create().show();
        getActivity().getViewModelStore();
        // Clearing the activity's ViewModelStore calls onCleared on every activity-scoped view
        // model and removes it, so the next ViewModelProvider(requireActivity()).get returns a
        // fresh MockTestViewModel without the old selections; this fragment's viewModel field
        // still points to the cleared instance.
        getActivity().getViewModelStore().clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity as owner so the selection state lives across the fragments of that
        // activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
    }
}
