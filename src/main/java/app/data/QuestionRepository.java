/*
 * Gets the mock_test_questions DAO from the QuizDatabase singleton and builds live queries over
 * it. Writes are queued on the single-thread executor, which runs them one at a time in submission
 * order.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.model.MockTestQuestion;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Repository of mock_test_questions: writes run on executor (DispatchTask kind 10,
 * IdDispatchTask kind 3).
 */
public final class QuestionRepository {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final MockTestQuestionDao dao;

    public QuestionRepository(Application application) {
        dao = QuizDatabase.getInstance(application).mockTestQuestionDao();
    }

    /** Live list of the questions of one mock test. */
    public LiveData<List<MockTestQuestion>> getMockTestById(int mockTestId) {
        // acquire takes a pooled query with one argument slot; bindLong fills it at the 1-based
        // index.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_test_questions WHERE mock_test_id = ?", 1);
        query.bindLong(1, mockTestId);
        // The LiveData re-runs the callable when observed and after any write to
        // mock_test_questions. A change to one test therefore re-queries every live list built
        // here.
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"mock_test_questions"},
                new MockTestQuestionsCallable(dao, query));
    }
}
