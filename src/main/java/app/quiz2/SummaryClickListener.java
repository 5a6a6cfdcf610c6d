/*
 * Handles the two buttons of the MCQ summary screen. Kind 0 navigates to the quiz result screen.
 * Any other kind opens quiz details for the finished quiz's category, with is_quiz_completed set
 * to true. Both paths ask MainActivity to show an interstitial after navigating, so the fragment
 * must be attached to a MainActivity.
 */
package app.quiz2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.mcqs_quiz.McqsSummaryFragment;

public final class SummaryClickListener implements View.OnClickListener {

    public final int kind;
    public final McqsSummaryFragment fragment;

    public SummaryClickListener(McqsSummaryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NavController controller = Navigation.findNavController(
                        fragment.binding.root);
                controller.navigate(
                        R.id.quizResultFragment,
                        null,
                        null);
                ((MainActivity) fragment.getActivity()).showInterstitialThenContinue();
                break;
            }
            default: {
                Bundle args = new Bundle();
                // The category id comes from the view model's quiz config, so the details screen
                // opens for the category that was just played.
                int categoryId = fragment.viewModel.quizConfig.categoryId;
                args.putInt("category_id", categoryId);
                args.putBoolean("is_quiz_completed", true);
                NavController controller = Navigation.findNavController(
                        fragment.binding.root);
                controller.navigate(
                        R.id.quizDetailsFragment,
                        args,
                        null);
                ((MainActivity) fragment.getActivity()).showInterstitialThenContinue();
                break;
            }
        }
    }
}
