/*
 * Handles the buttons of the create-mock-test screen. Kind 0 opens a non-cancelable dialog listing
 * the view model's selection summary. Every other kind calls the fragment's static navigate with
 * the fragment. The dialog content comes from a layout inflated without a parent, with a
 * RecyclerView fed by TopicAdapter.
 */
package app.mocktest;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.AlertDialogBuilder;
import app.quiz.TopicAdapter;
import app.ui.CancelClickListener;
import appcompat.AlertParams;
import androidx.fragment.app.FragmentActivity;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mock_tests.CreateMockTestFragment;

import java.util.ArrayList;

public final class CreateMockTestClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateMockTestFragment fragment;

    public CreateMockTestClickListener(final CreateMockTestFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                // Shows the selection summary in a dialog
                CreateMockTestFragment fragment = this.fragment;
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
                // The adapter gets the summary list the view model holds at the time of the click.
                ArrayList summary = (ArrayList) fragment.viewModel.selectionSummary;
                recyclerView.setAdapter(new TopicAdapter(summary));
                params.cancelable = false;
                // OK is handled by CancelClickListener kind 4.
                builder.setPositiveButton("OK", new CancelClickListener(4));
                builder.create().show();
                return;
            }
            // Kind 1 and any other kind take the same path to CreateMockTestFragment.navigate.
            case 1:
                CreateMockTestFragment.navigate(this.fragment);
                return;
            default:
                CreateMockTestFragment.navigate(this.fragment);
                return;
        }
    }
}
