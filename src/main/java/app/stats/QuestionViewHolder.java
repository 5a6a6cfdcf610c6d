/*
 * Holds a question row of the mock-test picker and forwards each check-box click, together with
 * this holder and the box, to DispatchTask kind 26.
 */
package app.stats;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchTask;
import app.mocktest.MockTestQuestionsAdapter;

import com.garnero.digital_electronics.R;

/** Row of MockTestQuestionsAdapter; its check box adds or removes the question (DispatchTask kind 26). */
public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final MockTestQuestionsAdapter adapter;
    public final CheckBox checkBox;
    public final TextView titleText;

    public QuestionViewHolder(MockTestQuestionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        checkBox = view.findViewById(R.id.checkBox);
        titleText = view.findViewById(R.id.titleText);
        // run() is called directly, so the task runs on the thread that delivers the click rather
        // than on an executor.
        checkBox.setOnClickListener(v -> new DispatchTask(this, 26, checkBox).run());
    }
}
