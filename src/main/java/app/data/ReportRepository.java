package app.data;

import android.app.Application;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps a mock test's records in step when the test is edited (RenameTask kind 2, RepositoryTask).
 */
public final class ReportRepository {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final QuizDatabase database;

    public ReportRepository(Application application) {
        database = QuizDatabase.getInstance(application);
    }
}
