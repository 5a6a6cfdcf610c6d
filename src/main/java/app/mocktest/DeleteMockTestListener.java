package app.mocktest;

import android.content.DialogInterface;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.concurrent.Executors;

/** The Yes of the delete prompt: deletes the mock test with its questions and scores off the main thread. */
public final class DeleteMockTestListener implements DialogInterface.OnClickListener {
    public final ItemClickListener listener;
    public final int mockTestId;

    public DeleteMockTestListener(ItemClickListener listener, int mockTestId) {
        this.listener = listener;
        this.mockTestId = mockTestId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuizDatabase db = QuizDatabase.getInstance(listener.owner.adapter.context);
        Executors.newSingleThreadExecutor().execute(() -> db.mockTestDao().delete(mockTestId));
    }
}
