/*
 * Lists the saved mock tests stored in the Room table mock_test. onCreate gets a MockTestState
 * scoped to this fragment. onCreateView binds the add button, the empty-state text and the
 * recycler view. onViewCreated gets a LiveData for the whole table, building it lazily and caching
 * it on both the repository and the state, and observes it for the life of the view. Room's
 * invalidation tracker runs the query again whenever mock_test changes, so the observer receives
 * fresh rows.
 */
package com.garnero.digital_electronics.mock_tests;


import util.ViewFinder;
import app.data.MockTestDao;
import app.data.MockTestRepository;
import data.MockTestQueryCallable;

import app.ui.ObserverAdapter;

import app.mocktest.MockTestState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import binding.MockTestsBinding;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

import java.util.List;

public class MockTestsFragment extends BaseFragment {

    public MockTestsBinding binding;
    public MockTestState mockTestState;
    public List items;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mock_tests, container, false);
        int missingId = R.id.add_mock_tests_button;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.add_mock_tests_button);
        if (button != null) {
            missingId = R.id.empty_text_view;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.empty_text_view);
            if (textView != null) {
                missingId = R.id.mock_tests_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.mock_tests_recycler_view);
                if (recyclerView != null) {
                    FrameLayout root = (FrameLayout) view;
                    binding = new MockTestsBinding(root, button, textView, recyclerView);
                    // The root returned here is the same view stored as binding's root.
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MockTestState mockTestState = this.mockTestState;
        if (mockTestState.mockTestsLiveData == null) {
            MockTestRepository repository = mockTestState.repository;
            LiveData cachedLiveData = repository.cachedLiveData;
            if (cachedLiveData == null) {
                // Room live query over the mock_test table
                MockTestDao mockTestDao = repository.dao;
                // The argument count is 0 because the query has no bind parameters.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_test", 0);
                // The invalidation tracker watches the mock_test table, and the callable runs the
                // acquired query each time the table changes.
                repository.cachedLiveData = ((RoomDatabase) mockTestDao.database).getInvalidationTracker().createLiveData(new String[]{"mock_test"}, new MockTestQueryCallable(mockTestDao, query, 0));
            }
            mockTestState.mockTestsLiveData = repository.cachedLiveData;
        }
        // The observer is tied to the view lifecycle and is added again each time onViewCreated
        // runs.
        mockTestState.mockTestsLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 5));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than the activity, so clearing the activity's
        // ViewModelStore elsewhere does not remove it.
        mockTestState = new ViewModelProvider(this).get(MockTestState.class);
    }
}
