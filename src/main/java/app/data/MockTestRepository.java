package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Repository of mock_test: writes run on executor (DispatchTask kind 11, RenameTask kind 3); the
 * live list of tests is cached in cachedLiveData.
 */
public final class MockTestRepository {

    public final MockTestDao dao;
    public LiveData cachedLiveData;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public MockTestRepository(Application application) {
        dao = QuizDatabase.getInstance(application).mockTestDao();
    }
}
