package navigation;

import android.view.View;

import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;

/**
 * Opens a section that needs no arguments; kind 2 is the home screen's MCQs card.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public NavigationClickListener(int kind) {
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(v).navigate(R.id.mcqsFragment);
    }
}
