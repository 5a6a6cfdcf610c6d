/*
 * Handles taps on the two entries of the favourites screen by navigating to the matching
 * destination and then asking the hosting MainActivity to show an interstitial.
 */
package app.quiz2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.mcqs_quiz.FavoriteMcqsFragment;

public final class FavoriteMcqsClickListener implements View.OnClickListener {
    public final int index;
    public final FavoriteMcqsFragment fragment;

    public FavoriteMcqsClickListener(final FavoriteMcqsFragment favoriteMcqsFragment, final int index) {
        this.index = index;
        this.fragment = favoriteMcqsFragment;
    }

    @Override
    public final void onClick(final View view) {
        final int index = this.index;
        final NavController navController = Navigation.findNavController(view);
        // Index 0 opens the list of all favourites. Any other index, not only 1, opens the
        // favourite categories list.
        switch (index) {
            case 0:
                navController.navigate(R.id.allFavoriteMcqsFragment, null, null);
                ((MainActivity) this.fragment.getActivity()).showInterstitialThenContinue();
                return;
            default:
                navController.navigate(R.id.favoriteCategoriesFragment, null, null);
                ((MainActivity) this.fragment.getActivity()).showInterstitialThenContinue();
        }
    }
}
