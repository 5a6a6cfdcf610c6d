/*
 * Dashboard that sets the "Mock Test" title and sends each of six cards to its own mock test
 * action. onCreate gets the activity-scoped view models and a Handler. onCreateView binds the
 * cards and sets the title. onViewCreated attaches a MockTestsDashboardClickListener with a
 * distinct index to each card. When a question count comes back through onQuestionCountSelected,
 * the fragment observes and shows the loading state and runs MockTestsDashboardLoader on a new
 * thread with that count and the quickRandomTest flag.
 */
package com.garnero.digital_electronics.mock_tests;


import util.ViewFinder;
import app.ui.TitleViewModel;

import quiz.DefaultClickListener;

import mocktest.MockTestsDashboardClickListener;
import mocktest.MockTestsDashboardLoader;
import mocktest.MockTestViewModel;
import app.mocktest.OnQuestionCountSelectedListener;

import app.ui.ObserverAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import binding.MockTestsDashboardBinding;

import com.garnero.digital_electronics.R;

import app.base.BaseFragment;

public class MockTestsDashboardFragment extends BaseFragment implements OnQuestionCountSelectedListener {

    public MockTestsDashboardBinding binding;
    public MockTestViewModel viewModel;
    public TitleViewModel titleViewModel;
    /**
     * Passed to the loader in onQuestionCountSelected. This class only reads it.
     */
    public boolean quickRandomTest;
    /**
     * Created in onCreate, so it binds to the Looper of the thread running the lifecycle.
     */
    public Handler handler;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // missingId always holds the ID being looked up, so the exception names the first card or
        // layout missing from the layout.
        View view = inflater.inflate(R.layout.mock_tests_dashboard, container, false);
        int missingId = R.id.cardView1;
        CardView cardView1 = (CardView) ViewFinder.findChildViewById(view, R.id.cardView1);
        if (cardView1 != null) {
            missingId = R.id.cardView2;
            CardView cardView2 = (CardView) ViewFinder.findChildViewById(view, R.id.cardView2);
            if (cardView2 != null) {
                missingId = R.id.cardView3;
                CardView cardView3 = (CardView) ViewFinder.findChildViewById(view, R.id.cardView3);
                if (cardView3 != null) {
                    missingId = R.id.cardView4;
                    CardView cardView4 = (CardView) ViewFinder.findChildViewById(view, R.id.cardView4);
                    if (cardView4 != null) {
                        missingId = R.id.cardView5;
                        CardView cardView5 = (CardView) ViewFinder.findChildViewById(view, R.id.cardView5);
                        if (cardView5 != null) {
                            missingId = R.id.cardView6;
                            CardView cardView6 = (CardView) ViewFinder.findChildViewById(view, R.id.cardView6);
                            if (cardView6 != null) {
                                missingId = R.id.container_layout;
                                LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.container_layout);
                                if (linearLayout != null) {
                                    binding = new MockTestsDashboardBinding((NestedScrollView) view, cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, linearLayout);
                                    titleViewModel.setTitle("Mock Test");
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
    public final void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        // The indices are not in card order: card2 gets 0, card4 gets 1, card5 gets 2, card1 gets
        // 3, card6 gets 4 and card3 gets 5. Changing a pairing changes which action that card
        // triggers.
        binding.cardView2.setOnClickListener(new MockTestsDashboardClickListener(this, 0));
        // The container gets its own listener class, separate from the card indices.
        binding.containerLayout.setOnClickListener(new DefaultClickListener(1));
        binding.cardView4.setOnClickListener(new MockTestsDashboardClickListener(this, 1));
        binding.cardView5.setOnClickListener(new MockTestsDashboardClickListener(this, 2));
        binding.cardView1.setOnClickListener(new MockTestsDashboardClickListener(this, 3));
        binding.cardView6.setOnClickListener(new MockTestsDashboardClickListener(this, 4));
        binding.cardView3.setOnClickListener(new MockTestsDashboardClickListener(this, 5));
    }

    @Override
    public final void onQuestionCountSelected(int questionCount) {
        // A new observer is added on every call, so repeated selections within one view lifecycle
        // stack up observers. The observer is added before the visibility is set, so it sees the
        // VISIBLE value.
        viewModel.loadingVisibility.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 4));
        viewModel.setLoadingVisibility(View.VISIBLE);
        // The loader runs off the main thread and gets this fragment, the chosen count and the
        // quick-random flag.
        new Thread(new MockTestsDashboardLoader(this, questionCount, quickRandomTest)).start();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
        titleViewModel = new ViewModelProvider(requireActivity()).get(TitleViewModel.class);
        handler = new Handler();
    }
}
