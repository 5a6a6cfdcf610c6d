/*
 * Builds the home dashboard. onCreateView inflates the layout, finds each of five required cards
 * and wraps them with the root scroll view in a DashboardBinding. If any card is absent, it fails
 * and names that card's resource. onViewCreated, which runs afterwards, gives each card a click
 * listener. Four cards get a DashboardCardListener that differs only by an integer code, and the
 * MCQs card gets a NavigationClickListener.
 */
package com.garnero.digital_electronics.ui.home;

import navigation.NavigationClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.garnero.digital_electronics.R;

import listeners.DashboardCardListener;

import util.ViewFinder;

import androidx.fragment.app.Fragment;

import views.DashboardBinding;

public class DashboardFragment extends Fragment {

    private DashboardBinding binding;

    public DashboardFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Each required card is looked up in turn; a missing one is reported by its resource name
        int id = R.id.btn_mcqs;
        CardView mcqsCard = (CardView) ViewFinder.findChildViewById(view, R.id.btn_mcqs);
        if (mcqsCard != null) {
            id = R.id.btn_survival_kit;

            CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.btn_survival_kit);
            if (cardView != null) {
                id = R.id.btn_chapters;
                CardView chaptersCard = (CardView) ViewFinder.findChildViewById(view, R.id.btn_chapters);
                if (chaptersCard != null) {
                    id = R.id.btn_mock_test;
                    CardView mockTestCard = (CardView) ViewFinder.findChildViewById(view, R.id.btn_mock_test);
                    if (mockTestCard != null) {
                        id = R.id.btn_others;
                        CardView othersCard = (CardView) ViewFinder.findChildViewById(view, R.id.btn_others);
                        if (othersCard != null) {
                            // The layout's root must be a NestedScrollView, or this cast throws
                            // ClassCastException.
                            NestedScrollView rootView = (NestedScrollView)view;
                            this.binding = new DashboardBinding(rootView, mcqsCard, cardView, chaptersCard, mockTestCard, othersCard);
                            return rootView;
                        }
                    }
                }
            }
        }

        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // Throwing here stops view creation, so onViewCreated never runs with a null binding.
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // binding is set only when onCreateView succeeds, and the fragment lifecycle runs that
        // before this method.
        CardView card = this.binding.btnMockTest;
        card.setOnClickListener(new DashboardCardListener(this, 1));
        card = this.binding.btnChapters;
        card.setOnClickListener(new DashboardCardListener(this, 2));
        card = this.binding.btnMcqs;
        card.setOnClickListener(new NavigationClickListener(2));
        card = this.binding.btnSurvivalKit;
        card.setOnClickListener(new DashboardCardListener(this, 3));
        card = this.binding.btnOthers;
        card.setOnClickListener(this.cardClickListener);
    }

    /**
     * Unlike the other listeners, this one is built once when the fragment is constructed, not
     * anew on each onViewCreated.
     */
    private final View.OnClickListener cardClickListener = new DashboardCardListener(this, 0);

}
