package app.mocktest;

import com.garnero.digital_electronics.R;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.model.MockTest;
import app.quiz2.MixedItemAdapter;

/**
 * Row of a saved mock test in MixedItemAdapter. The card and the edit icon open the test (start it
 * or edit it); the delete icon asks before deleting it.
 */
public final class MockTestViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final ListItemBinding binding;

    public MockTestViewHolder(MixedItemAdapter adapter, ListItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(new ItemClickListener(this, 0));
        binding.editIcon.setOnClickListener(new ItemClickListener(this, 1));
        binding.deleteIcon.setOnClickListener(new ItemClickListener(this, 2));
    }

    /** Offers to start the test (quiz settings) or to edit it (create screen in edit mode). */
    public static void openMockTest(MockTestViewHolder holder) {
        MockTest test = (MockTest) holder.adapter.items.get(holder.getAdapterPosition());
        new AlertDialog.Builder(holder.itemView.getContext()).setTitle(test.title)
                .setItems(new String[]{"Start Test", "Edit Test"}, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(which == 0 ? "is_quiz_for_mock_tests" : "is_editing_mock_test", true);
                    bundle.putInt("mock_test_id", test.id);
                    bundle.putString("mock_test_title", test.title);
                    Navigation.findNavController(holder.itemView).navigate(which == 0 ? R.id.quizSettingsFragment : R.id.createMockTestFragment, bundle);
                }).show();
    }
}
