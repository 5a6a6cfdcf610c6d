/*
 * Callable given to Room's invalidation tracker, which calls it again whenever the queried table
 * changes. Each call reads the whole cursor into a fresh list.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.MockTestQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a mock_test_questions query and gives its rows as MockTestQuestion(category id, question id,
 * mock test id) with the row id in id.
 */
public final class MockTestQuestionsCallable implements Callable<List<MockTestQuestion>> {

    public final MockTestQuestionDao dao;
    public final RoomSQLiteQuery query;

    public MockTestQuestionsCallable(MockTestQuestionDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MockTestQuestion> call() {
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws for a
        // missing column.
        try (Cursor c = dao.database.query(query, null)) {
            // The list is sized to the row count up front.
            List<MockTestQuestion> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                MockTestQuestion record = new MockTestQuestion(c.getInt(c.getColumnIndexOrThrow("category_id")),
                        c.getInt(c.getColumnIndexOrThrow("question_id")), c.getInt(c.getColumnIndexOrThrow("mock_test_id")));
                // The row id is not a constructor argument, so it is set after construction.
                record.id = c.getInt(c.getColumnIndexOrThrow("id"));
                result.add(record);
            }
            return result;
        }
    }

    @Override
    protected void finalize() {
        // The query object is reused by every call, so it goes back to Room's pool only when this
        // callable is collected.
        query.release();
    }
}
