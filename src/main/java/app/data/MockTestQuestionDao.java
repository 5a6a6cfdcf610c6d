package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CountRecord;
import app.storage.InsertAdapter;

import com.garnero.digital_electronics.db.QuizDatabase;

/**
 * DAO of mock_test_questions (rows are app.model.CountRecord).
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
                CountRecord r = (CountRecord) entity;
                bindAll(statement, r.size, r.completed, r.starred);
            }
        };
    }

    /** Removes the questions of one mock test. */
    public void deleteByMockTestId(int mockTestId) {
        database.write("DELETE FROM mock_test_questions WHERE mock_test_id = ?", mockTestId);
    }
}
