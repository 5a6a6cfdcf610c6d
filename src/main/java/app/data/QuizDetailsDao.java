/*
 * Writes quiz_details rows. insertAdapter binds a QuizAttempt's values in column order, one per
 * placeholder, and leaves id to AUTOINCREMENT. The two edit methods are single statements through
 * database.write.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.InsertAdapter;

import com.garnero.digital_electronics.db.QuizDatabase;

/**
 * DAO of quiz_details. Reads are built by the screens with data.QuizDetailsCallable.
 */
public final class QuizDetailsDao {

    public final QuizDatabase database;
    public final InsertAdapter insertAdapter;

    public QuizDetailsDao(QuizDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database, "INSERT OR ABORT INTO `quiz_details` (`quiz_id`,`title`,`category_id`,"
                + "`quiz_type`,`timed`,`number_of_questions`,`time_per_question`,`quiz_start_date_time`,`quiz_end_date_time`,"
                + "`marks_per_question`,`negative_marks`,`attempted`,`unattempted`,`skipped`,`correct`,`wrong`,`score`,"
                + "`percentage`,`grade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)") {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                QuizAttempt a = (QuizAttempt) entity;
                // The order follows the INSERT column list; points goes to the score column.
                bindAll(statement, a.quizId, a.title, a.categoryId, a.quizType, a.timed, a.totalQuestions,
                        a.timePerQuestion, a.startedAt, a.finishedAt, a.marksPerQuestion, a.negativeMarks, a.attempted, a.unattempted,
                        a.skipped, a.correct, a.wrong, a.points, a.percentage, a.grade);
            }
        };
    }

    /** Deletes every attempt of one category. */
    public void deleteByCategory(int categoryId) {
        // It does not filter on quiz_type, so it removes attempts of every type whose category_id
        // equals this value.
        database.write("DELETE FROM quiz_details WHERE category_id = ?", categoryId);
    }

    /** Gives the attempts of one mock test its new title. */
    public void renameMockTest(String title, int mockTestId) {
        // Only mock attempts are renamed, since their category_id holds the mock test id.
        database.write("UPDATE quiz_details SET title = ? WHERE category_id = ? AND quiz_type = 'mock'", title, mockTestId);
    }
}
