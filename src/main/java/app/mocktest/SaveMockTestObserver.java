/*
 * Chooses the id for a new mock test and then saves it, using two Integer observers set up by the
 * save screen. Kind 0 receives the stored mock test count, and any other kind receives the highest
 * stored id. Each observer removes itself after handling its first value, so it acts once per
 * save.
 */
package app.mocktest;

import androidx.lifecycle.Observer;

import com.garnero.digital_electronics.mock_tests.SaveMockTestFragment;

public final class SaveMockTestObserver implements Observer {
    public final int kind;
    public final SaveMockTestFragment fragment;

    public SaveMockTestObserver(final SaveMockTestFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // Both kinds expect an Integer, so the cast is done before the switch.
        Integer value = (Integer) o;
        switch (this.kind) {
            case 0: {
                // Number of stored mock tests: continue from the highest id, or start at 1001
                int count = value;
                SaveMockTestFragment fragment = this.fragment;
                if (count > 0) {
                    fragment.viewModel.getMaxMockTestId().observe(fragment.getViewLifecycleOwner(), fragment.maxIdObserver);
                } else {
                    fragment.viewModel.mockTestId = 1001;
                    SaveMockTestFragment.saveMockTest(fragment);
                }
                // countObserver is removed after either branch, so a later count change does not
                // start another save.
                fragment.viewModel.getMockTestCount().removeObserver(fragment.countObserver);
                return;
            }
            default: {
                SaveMockTestFragment fragment = this.fragment;
                // The new id is one above the highest stored id, so 1004 gives 1005; it is set on
                // the view model before saveMockTest runs.
                fragment.viewModel.mockTestId = value.intValue() + 1;
                SaveMockTestFragment.saveMockTest(fragment);
                fragment.viewModel.getMaxMockTestId().removeObserver(fragment.maxIdObserver);
                return;
            }
        }
    }
}
