package mocktest;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.mocktest.NumberOfQuestionsDialogFragment;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mock_tests.MockTestsDashboardFragment;

/**
 * The mock test dashboard's cards: 3 create a mock test, 0 saved mock tests, 5 quick random test,
 * 1 custom random test, 2 mock test scores, 4 random mock test. The two random tests first ask for
 * the number of questions; the dialog answers through onQuestionCountSelected.
 */
public final class MockTestsDashboardClickListener implements View.OnClickListener {
    public final MockTestsDashboardFragment fragment;
    public final int kind;

    public MockTestsDashboardClickListener(MockTestsDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // the store may have been cleared (a save, an edit, the custom random test) while this screen sat on the back stack
        fragment.viewModel = new ViewModelProvider(fragment.requireActivity()).get(MockTestViewModel.class);
        Bundle args = null;
        int destination;
        switch (kind) {
            case 0:
                destination = R.id.mockTestsFragment;
                break;
            case 1:
                destination = R.id.customRandomMockTestFragment;
                break;
            case 2:
                args = new Bundle();
                args.putBoolean("is_request_for_mock_scores", true);
                destination = R.id.quizTopLevelDetailsFragment;
                break;
            case 3:
                MockTestsDashboardLoader.reset(fragment.viewModel);
                fragment.viewModel.isQuickRandomTest = false;
                destination = R.id.createMockTestFragment;
                break;
            default:
                fragment.quickRandomTest = kind == 5;
                new NumberOfQuestionsDialogFragment().show(fragment.getParentFragmentManager(), "MockTestsDashboardFragment");
                return;
        }
        Navigation.findNavController(v).navigate(destination, args);
    }
}
