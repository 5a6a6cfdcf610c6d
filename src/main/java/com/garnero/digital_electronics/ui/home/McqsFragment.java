/*
 * Builds the MCQs menu of six test cards. onCreate fetches the activity-scoped TitleViewModel
 * first, because onCreateView uses it. onCreateView inflates the layout, checks each card in turn
 * and packs them with the root scroll view into an McqsBinding. onViewCreated then attaches a
 * TestCardListener or an McqsCardListener to each card, and an integer code tells cards of the
 * same listener type apart.
 */
package com.garnero.digital_electronics.ui.home;

import util.ViewFinder;

import app.ui.TitleViewModel;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.garnero.digital_electronics.R;

import listeners.McqsCardListener;
import listeners.TestCardListener;

import androidx.fragment.app.Fragment;

import binding.McqsBinding;

public class McqsFragment extends Fragment {

    private McqsBinding binding;
    private TitleViewModel viewModel;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState
    ) {

        View rootView = inflater.inflate(R.layout.fragment_mcqs, container, false);

        // id tracks the card being looked up, so a failed lookup names that exact card in the
        // exception. For example, a missing national test card leaves id at
        // R.id.btn_national_test.
        int id = R.id.btn_international_test;

        CardView internationalTestCard = (CardView) ViewFinder.findChildViewById(rootView, id);
        if (internationalTestCard != null) {
            id = R.id.btn_national_test;
            CardView nationalTestCard = (CardView) ViewFinder.findChildViewById(rootView, id);

            if (nationalTestCard != null) {
                id = R.id.btn_phd_public_test;
                CardView phdPublicTestCard = (CardView) ViewFinder.findChildViewById(rootView, id);

                if (phdPublicTestCard != null) {
                    id = R.id.btn_phd_survival_test;
                    CardView phdSurvivalTestCard = (CardView) ViewFinder.findChildViewById(rootView, id);

                    if (phdSurvivalTestCard != null) {
                        id = R.id.btn_postq_revision_test;
                        CardView postqRevisionTestCard = (CardView) ViewFinder.findChildViewById(rootView, id);

                        if (postqRevisionTestCard != null) {
                            id = R.id.btn_postqual_test;
                            CardView postqualTestCard = (CardView) ViewFinder.findChildViewById(rootView, id);

                            if (postqualTestCard != null) {
                                // The layout's root must be a NestedScrollView, or this cast
                                // throws.
                                NestedScrollView scrollView = (NestedScrollView) rootView;
                                this.binding = new McqsBinding(scrollView, internationalTestCard, nationalTestCard, phdPublicTestCard, phdSurvivalTestCard, postqRevisionTestCard, postqualTestCard);

                                // The title is set only after all six cards are found, so a
                                // failing layout leaves the shared title unchanged.
                                this.viewModel.setTitle("MCQs");

                                return (View) scrollView;
                            }
                        }
                    }
                }
            }
        }

        String messagePrefix = "Missing required view with ID: ";
        String resourceName = rootView.getResources().getResourceName(id);
        String message = messagePrefix.concat(resourceName);

        // Throwing ends view creation, so onViewCreated is never reached with a null binding.
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // All four TestCardListeners share this one Bundle, so anything one of them writes into it
        // is visible to the others.
        Bundle args = new Bundle();

        CardView card = this.binding.btnPhdSurvivalTest;
        // TestCardListener gets codes 0 to 3 and McqsCardListener gets 0 and 1, each used once.
        // Each card is therefore told apart by its listener type and code, not by the order of
        // these calls.
        card.setOnClickListener(new TestCardListener(this, args, 0));

        card = this.binding.btnPostqRevisionTest;
        card.setOnClickListener(new McqsCardListener(this, 0));

        card = this.binding.btnNationalTest;
        card.setOnClickListener(new TestCardListener(this, args, 1));

        card = this.binding.btnPostqualTest;
        card.setOnClickListener(new TestCardListener(this, args, 2));

        card = this.binding.btnInternationalTest;
        card.setOnClickListener(new McqsCardListener(this, 1));

        card = this.binding.btnPhdPublicTest;
        card.setOnClickListener(new TestCardListener(this, args, 3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        // The provider is scoped to the activity, so this is the same TitleViewModel instance
        // other fragments of that activity get.
        this.viewModel = provider.get(TitleViewModel.class);
    }
}
