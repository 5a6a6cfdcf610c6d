/*
 * Handles clicks on a mock test list item. Kinds 0 and 1 open the mock test through
 * MockTestViewHolder.openMockTest, and any other kind asks for confirmation before deleting. The
 * confirmation reads the MockTest at the holder's current adapter position for its id and title,
 * and passes the id to DeleteMockTestListener.
 */
package app.mocktest;

import com.garnero.digital_electronics.R;

import android.view.View;

import app.dispatch.AlertDialogBuilder;
import app.model.MockTest;
import app.quiz2.MixedItemAdapter;
import app.ui.CancelClickListener;
import appcompat.AlertParams;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MockTestViewHolder owner;

    public ItemClickListener(MockTestViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                MockTestViewHolder.openMockTest(this.owner);
                return;
            case 1:
                MockTestViewHolder.openMockTest(this.owner);
                return;
            default: {
                // Asks for confirmation before deleting the mock test of this item
                final MockTestViewHolder owner = this.owner;
                if (android.support.v4.media.session.a_2.g(owner.adapter.context)) {
                    final MixedItemAdapter adapter = owner.adapter;
                    // The id is captured when the dialog is built, so Yes acts on the mock test
                    // that held this position when the delete button was clicked.
                    final int mockTestId = ((MockTest) adapter.items.get(owner.getAdapterPosition())).id;
                    final AlertDialogBuilder builder = new AlertDialogBuilder(adapter.context);
                    builder.setDefaultTitle();

                    AlertParams params = builder.params;
                    params.iconId = R.mipmap.ic_launcher;
                    // The title is quoted in the message; a test titled Set A gives: Are you sure,
                    // you want to delete the mock test "Set A" and all of its related quiz
                    // scores/reports?
                    params.message = "Are you sure, you want to delete the mock test \""
                            + ((MockTest) adapter.items.get(owner.getAdapterPosition())).title + "\" and all of its related quiz scores/reports?";
                    params.cancelable = false;

                    builder.setPositiveButton("Yes", new DeleteMockTestListener(this, mockTestId));
                    // No is handled by CancelClickListener kind 7.
                    builder.setNegativeButton("No", new CancelClickListener(7));

                    builder.create().show();
                }
                return;
            }
        }
    }
}
