/*
 * Turns a spinner selection into a settings call, reading the chosen number from values at the
 * selected position. Mode 0 passes it to onRangeSelected as the third argument with false, mode 1
 * hands it to populateCountSpinner, and other modes pass it as the second argument with true.
 * values must have an entry for every spinner position, or the lookup throws
 * ArrayIndexOutOfBoundsException.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import com.garnero.digital_electronics.quiz.QuizSettingsFragment;

public final class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final QuizSettingsFragment fragment;
    public final Integer[] values;

    public SettingsSpinnerListener(QuizSettingsFragment fragment, Integer[] values, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Integer selectedValue;
        switch (mode) {
            case 0:
                selectedValue = this.values[position];
                QuizSettingsFragment.onRangeSelected(this.fragment, 0, selectedValue, false);
                break;
            case 1:
                selectedValue = this.values[position];
                fragment.populateCountSpinner(selectedValue);
                break;
            default:
                selectedValue = this.values[position];
                QuizSettingsFragment.onRangeSelected(this.fragment, selectedValue, 0, true);
                break;
        }
    }

    private void ignoreFirst(AdapterView<?> parent) {
    }

    private void ignoreSecond(AdapterView<?> parent) {
    }

    private void ignoreThird(AdapterView<?> parent) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Each mode's handler has an empty body, so losing the selection changes nothing in the
        // fragment.
        int spinnerMode = this.mode;
        switch (spinnerMode) {
            case 0:
                ignoreFirst(parent);
                break;

            case 1:
                ignoreSecond(parent);
                break;

            default:
                ignoreThird(parent);
                break;
        }
    }
}
