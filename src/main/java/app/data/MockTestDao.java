/*
 * Writes the mock_test table through QuizDatabase. New rows go through insertAdapter, whose bind
 * maps the entity's four fields onto the four placeholders. Edits and deletes are single
 * parameterised statements sent through database.write.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.MockTest;
import app.storage.InsertAdapter;

import com.garnero.digital_electronics.db.QuizDatabase;

/**
 * DAO of mock_test (rows are app.model.MockTest: id, title, question count, creation time).
 */
public final class MockTestDao {

    public final QuizDatabase database;
    public final InsertAdapter insertAdapter;

    public MockTestDao(QuizDatabase database) {
        this.database = database;
        // INSERT OR ABORT makes an insert with an existing id fail instead of replacing that row.
        insertAdapter = new InsertAdapter(database,
                "INSERT OR ABORT INTO `mock_test` (`id`,`title`,`number_of_questions`,`creation_date_time`) VALUES (?,?,?,?)") {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                MockTest e = (MockTest) entity;
                // Values must follow the column list of the INSERT above, one per placeholder.
                bindAll(statement, e.id, e.title, e.number_of_questions, e.creation_date_time);
            }
        };
    }

    public void rename(String title, int id) {
        database.write("UPDATE mock_test SET title = ? WHERE id = ?", title, id);
    }

    public void setQuestionCount(int count, int id) {
        database.write("UPDATE mock_test SET number_of_questions = ? WHERE id = ?", count, id);
    }

    /** Deletes a mock test with its questions and its quiz scores. */
    public void delete(int id) {
        // All three deletes commit together or not at all, so no questions or scores outlive their
        // test.
        database.runInTransaction(() -> {
            database.write("DELETE FROM mock_test_questions WHERE mock_test_id = ?", id);
            // Mock attempts store the mock test id in category_id, marked by quiz_type 'mock'.
            // Chapter quizzes with the same number are left alone.
            database.write("DELETE FROM quiz_details WHERE category_id = ? AND quiz_type = 'mock'", id);
            database.write("DELETE FROM mock_test WHERE id = ?", id);
        });
    }
}
