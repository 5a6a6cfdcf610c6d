package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.ui.home.McqsFragment;

/**
 * MCQs menu cards that pass arguments in the shared bundle: 0 practice categories, 1 solved MCQs,
 * 2 quiz categories, 3 top scores of the chapter quizzes. The bundle is emptied first, so a key
 * left by another card never reaches this destination.
 */
public final class TestCardListener implements View.OnClickListener {
    public final Bundle args;
    public final int kind;

    public TestCardListener(McqsFragment fragment, Bundle args, int kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        args.clear();
        int destination = R.id.mcqCategoryFragment;
        if (kind == 1) {
            args.putBoolean("is_solved_mcqs", true);
        } else if (kind == 2) {
            args.putBoolean("is_quiz_mcqs", true);
        } else if (kind == 3) {
            args.putBoolean("is_request_for_mock_scores", false);
            destination = R.id.quizTopLevelDetailsFragment;
        }
        Navigation.findNavController(v).navigate(destination, args);
    }
}
