/*
 * Inserts and deletes the links between mock tests and their questions. Each row ties a question
 * id within a category to one mock_test_id.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.MockTestQuestion;
import app.storage.InsertAdapter;

import com.garnero.digital_electronics.db.QuizDatabase;

/**
 * DAO of mock_test_questions (rows are app.model.MockTestQuestion).
 */
public final class MockTestQuestionDao {

    public QuizDatabase database;
    public InsertAdapter insertAdapter;

    public MockTestQuestionDao(QuizDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database,
                "INSERT OR ABORT INTO `mock_test_questions` (`category_id`,`question_id`,`mock_test_id`) VALUES (?,?,?)") {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                MockTestQuestion r = (MockTestQuestion) entity;
                // Binding order matches the three columns named in the INSERT.
                bindAll(statement, r.category_id, r.question_id, r.mock_test_id);
            }
        };
    }

    /** Removes the questions of one mock test. */
    public void deleteByMockTestId(int mockTestId) {
        // Every link row of that test goes at once; the question bank itself is untouched.
        database.write("DELETE FROM mock_test_questions WHERE mock_test_id = ?", mockTestId);
    }
}
