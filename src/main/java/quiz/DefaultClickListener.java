package quiz;

import android.view.View;

/**
 * Set on a loading overlay: it takes the taps so that nothing under the overlay reacts.
 */
public final class DefaultClickListener implements View.OnClickListener {
    public DefaultClickListener(int kind) {
    }

    @Override
    public void onClick(View v) {
    }
}
