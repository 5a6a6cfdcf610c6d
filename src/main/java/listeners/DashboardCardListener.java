/*
 * Each dashboard card gets its own listener whose kind picks one navigation destination, with an
 * argument bundle only where the destination needs one; the lookup happens at click time from the
 * tapped view.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.ui.home.DashboardFragment;

/**
 * Home cards: 1 mock test, 2 chapters (the digital electronics notes), 3 survival kit (interview
 * questions), 0 others (glossary).
 */
public final class DashboardCardListener implements View.OnClickListener {
    public final int kind;

    public DashboardCardListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Stays null for destinations that take no arguments; navigate accepts a null bundle.
        Bundle args = null;
        int destination;
        switch (kind) {
            case 1:
                destination = R.id.mockTest;
                break;
            case 2:
                args = new Bundle();
                // The path argument tells the chapters screen which chapter set to show.
                args.putString("path", "digi_elec");
                destination = R.id.chaptersFragment;
                break;
            case 3:
                destination = R.id.interviewQuestionsDetailFragment;
                break;
            // Kind 0 and any value not listed both land on the glossary.
            default:
                destination = R.id.glossaryFragment;
                break;
        }
        Navigation.findNavController(v).navigate(destination, args);
    }
}
