/*
 * Reads every row of a mock_test query through the DAO's database into a list of MockTest objects.
 * The stored creation time text is parsed back to a LocalDateTime.
 */
package data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.converter.DateTimeConverter;
import app.data.MockTestDao;
import app.model.MockTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a mock_test query and gives its rows as MockTest (id, title, question count, created).
 */
public final class MockTestQueryCallable implements Callable<List<MockTest>> {

    public final MockTestDao dao;
    public final RoomSQLiteQuery query;

    public MockTestQueryCallable(MockTestDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MockTest> call() {
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor c = dao.database.query(query, null)) {
            // The list is sized to the row count up front, so filling it never grows it.
            List<MockTest> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // Columns are found by name, so their order in the SELECT does not matter, but a
                // query lacking id or number_of_questions throws IllegalArgumentException.
                result.add(new MockTest(c.getInt(c.getColumnIndexOrThrow("id")), QuizDetailsCallable.text(c, "title"),
                        c.getInt(c.getColumnIndexOrThrow("number_of_questions")),
                        DateTimeConverter.toLocalDateTime(QuizDetailsCallable.text(c, "creation_date_time"))));
            }
            return result;
        }
    }

    @Override
    protected void finalize() {
        // Hands the acquired query back to Room's pool when this object is collected.
        query.release();
    }
}
