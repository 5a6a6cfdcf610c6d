/*
 * Observes LiveData on the question-selection screen. Kind 0 passes each changed map to
 * DispatchTask kind 25 on a new thread, and any other kind shows the selected-question count.
 */
package app.mocktest;

import android.view.View;

import androidx.lifecycle.Observer;

import app.dispatch.DispatchTask;

import com.garnero.digital_electronics.mock_tests.MockTestQuestionsFragment;

import java.util.Map;

public final class MockTestQuestionsObserver implements Observer {
    public final int kind;
    public final MockTestQuestionsFragment fragment;

    public MockTestQuestionsObserver(
            final MockTestQuestionsFragment fragment,
            final int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) o;
                new Thread(new DispatchTask(this, 25, map)).start();
                return;
            }
            default: {
                Integer count = (Integer) o;
                int intValue = count;
                MockTestQuestionsFragment fragment = this.fragment;
                // A count of zero or below hides the layout and shows "0"; a count of 12 shows the
                // layout with "12".
                if (intValue <= 0) {
                    fragment.binding.layout.setVisibility(View.GONE);
                    fragment.binding.titleView.setText("0");
                } else {
                    fragment.binding.layout.setVisibility(View.VISIBLE);
                    fragment.binding.titleView.setText(String.valueOf(count));
                }
                return;
            }
        }
    }
}
