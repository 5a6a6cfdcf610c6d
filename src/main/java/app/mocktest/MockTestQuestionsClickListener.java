/*
 * Handles the buttons of the mock-test question-selection screen. Kind 0 shows the view model's
 * selection summary in a non-cancelable dialog. Any other kind leaves the screen for one of two
 * destinations, chosen by the view model's isQuickRandomTest flag.
 */
package app.mocktest;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.AlertDialogBuilder;
import app.quiz.TopicAdapter;
import app.ui.CancelClickListener;
import appcompat.AlertParams;
import androidx.fragment.app.FragmentActivity;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mock_tests.MockTestQuestionsFragment;

import java.util.ArrayList;

public final class MockTestQuestionsClickListener implements View.OnClickListener {
    public final int kind;
    public final MockTestQuestionsFragment fragment;

    public MockTestQuestionsClickListener(
            final MockTestQuestionsFragment fragment,
            final int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                // Shows the selection summary in a dialog
                MockTestQuestionsFragment fragment = this.fragment;
                FragmentActivity activity = fragment.getActivity();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                String title = "Selection Summary:".toUpperCase();
                AlertParams params = builder.params;
                params.title = title;
                params.iconId = R.mipmap.ic_launcher;
                // The inflated view becomes the dialog content.
                RecyclerView recyclerView = (RecyclerView) (params.view = fragment.getLayoutInflater()
                        .inflate(R.layout.dialog_selection_summary, null)).findViewById(R.id.rv_selection_summary);
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                // The summary list goes to TopicAdapter, and OK is handled by CancelClickListener
                // kind 6.
                ArrayList summary = (ArrayList) fragment.viewModel.selectionSummary;
                recyclerView.setAdapter(new TopicAdapter(summary));
                params.cancelable = false;
                builder.setPositiveButton("OK", new CancelClickListener(6));
                builder.create().show();
                return;
            }
            default: {
                MockTestQuestionsFragment fragment = this.fragment;
                if (android.support.v4.media.session.a_2.g(fragment.getActivity())) {
                    // A regular selection goes to the save-mock-test destination with no
                    // arguments.
                    if (!fragment.viewModel.isQuickRandomTest) {
                        Navigation.findNavController(fragment.binding.root).navigate(R.id.saveMockTestFragment, null, null);
                    } else {
                        // A quick random test goes to quiz settings instead, with the category
                        // name "Quick Random Test". is_quick_random_test is always true here
                        // because it copies the flag that was just tested.
                        Bundle bundle = new Bundle();
                        bundle.putString("category_name", "Quick Random Test");
                        bundle.putBoolean("is_quick_random_test", fragment.viewModel.isQuickRandomTest);
                        Navigation.findNavController(fragment.binding.root).navigate(R.id.quizSettingsFragment, bundle, null);
                    }
                }
                return;
            }
        }
    }
}
