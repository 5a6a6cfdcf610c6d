package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.CountRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a mock_test_questions query and gives its rows as CountRecord(category id, question id,
 * mock test id) with the row id in score.
 */
public final class MockTestQuestionsCallable implements Callable<List<CountRecord>> {

    public final MockTestQuestionDao dao;
    public final RoomSQLiteQuery query;

    public MockTestQuestionsCallable(MockTestQuestionDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<CountRecord> call() {
        try (Cursor c = dao.database.query(query, null)) {
            List<CountRecord> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                CountRecord record = new CountRecord(c.getInt(c.getColumnIndexOrThrow("category_id")),
                        c.getInt(c.getColumnIndexOrThrow("question_id")), c.getInt(c.getColumnIndexOrThrow("mock_test_id")));
                record.score = c.getInt(c.getColumnIndexOrThrow("id"));
                result.add(record);
            }
            return result;
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
