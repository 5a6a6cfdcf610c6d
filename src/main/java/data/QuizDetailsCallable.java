/*
 * Runs one quiz_details query on the DAO's database and turns each cursor row into a result
 * object. Kind 0 builds a QuizAttempt per row; any other kind builds a HistoryItem, so kinds 1 and
 * 2 differ only in the query they are given. The text helper is shared by both branches for
 * nullable string columns, and the query object is released only when the callable itself is
 * finalized.
 */
package data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.converter.DateTimeConverter;
import app.data.HistoryItem;
import app.data.QuizAttempt;
import app.data.QuizDetailsDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a quiz_details query. Kind 0 gives the attempts (QuizAttempt) of a category; kinds 1 and 2
 * give the top-scores rows (HistoryItem) of chapter and of mock quizzes.
 */
public final class QuizDetailsCallable implements Callable<List<Object>> {

    public final QuizDetailsDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QuizDetailsCallable(QuizDetailsDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<Object> call() {
        // try-with-resources closes the cursor on every path, including when a missing column
        // throws midway through the rows. The null argument means no cancellation signal is
        // passed.
        try (Cursor c = dao.database.query(query, null)) {
            // getCount is only a capacity hint here; the loop below still adds exactly one object
            // per row.
            List<Object> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // Only 0 selects the attempt mapping; every other value falls through to the
                // history mapping.
                if (kind == 0) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the query does
                    // not return the named column. Both date columns go through text first, so a
                    // NULL start or end reaches the converter as null rather than as a string.
                    QuizAttempt a = new QuizAttempt(c.getInt(c.getColumnIndexOrThrow("quiz_id")), text(c, "title"),
                            c.getInt(c.getColumnIndexOrThrow("category_id")), text(c, "quiz_type"),
                            c.getInt(c.getColumnIndexOrThrow("timed")), c.getInt(c.getColumnIndexOrThrow("number_of_questions")),
                            c.getDouble(c.getColumnIndexOrThrow("time_per_question")),
                            DateTimeConverter.toLocalDateTime(text(c, "quiz_start_date_time")),
                            DateTimeConverter.toLocalDateTime(text(c, "quiz_end_date_time")),
                            c.getDouble(c.getColumnIndexOrThrow("marks_per_question")), c.getDouble(c.getColumnIndexOrThrow("negative_marks")),
                            c.getInt(c.getColumnIndexOrThrow("attempted")), c.getInt(c.getColumnIndexOrThrow("unattempted")),
                            c.getInt(c.getColumnIndexOrThrow("skipped")), c.getInt(c.getColumnIndexOrThrow("correct")),
                            c.getInt(c.getColumnIndexOrThrow("wrong")), c.getDouble(c.getColumnIndexOrThrow("score")),
                            c.getDouble(c.getColumnIndexOrThrow("percentage")), text(c, "grade"));
                    a.score = c.getInt(c.getColumnIndexOrThrow("id"));
                    result.add(a);
                } else {
                    HistoryItem h = new HistoryItem();
                    // The history rows read the category from cat_id, not category_id, so queries
                    // for kinds 1 and 2 must alias the column under that name.
                    h.categoryId = c.getInt(c.getColumnIndexOrThrow("cat_id"));
                    h.title = text(c, "title");
                    h.score = c.getDouble(c.getColumnIndexOrThrow("score"));
                    h.percentage = c.getDouble(c.getColumnIndexOrThrow("percentage"));
                    h.numberOfQuestions = c.getInt(c.getColumnIndexOrThrow("number_of_questions"));
                    h.timestamp = DateTimeConverter.toLocalDateTime(text(c, "quiz_start_date_time"));
                    h.best = c.getInt(c.getColumnIndexOrThrow("best"));
                    h.goldCups = c.getInt(c.getColumnIndexOrThrow("gold_cups"));
                    h.silverCups = c.getInt(c.getColumnIndexOrThrow("silver_cups"));
                    h.bronzeCups = c.getInt(c.getColumnIndexOrThrow("bronze_cups"));
                    result.add(h);
                }
            }
            return result;
        }
    }

    /**
     * Maps SQL NULL to Java null explicitly, so a NULL title or grade stays null instead of
     * depending on what the cursor returns from getString for it.
     */
    static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    @Override
    protected void finalize() {
        // Returns the RoomSQLiteQuery to Room's shared pool once this callable is collected, so
        // the query must not be reused after that.
        query.release();
    }
}
