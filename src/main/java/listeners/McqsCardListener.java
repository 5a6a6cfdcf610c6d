/*
 * Maps an MCQs menu card to its screen at click time; only the favourites quiz carries an
 * argument.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.ui.home.McqsFragment;

/**
 * MCQs menu cards: 0 revision (favourite MCQs), 1 a quiz on the favourite MCQs.
 */
public final class McqsCardListener implements View.OnClickListener {
    public final int kind;

    public McqsCardListener(McqsFragment fragment, int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Returns early so the revision card never builds or sends the quiz flag.
        if (kind == 0) {
            Navigation.findNavController(v).navigate(R.id.favoriteMcqsFragment);
            return;
        }
        Bundle args = new Bundle();
        // The flag tells the quiz settings screen to build its quiz from favourite MCQs.
        args.putBoolean("is_quiz_for_favorite_mcqs", true);
        Navigation.findNavController(v).navigate(R.id.quizSettingsFragment, args);
    }
}
