/*
 * Holds the mock test being built across screens, because it is shared at activity scope rather
 * than per fragment. Selection lives in two maps kept in step: selectedQuestions by composite key
 * and categoryCounts per chapter, with TrackerTask publishing counts after changes. The two scalar
 * LiveData queries re-run whenever the mock_test table changes.
 */
package mocktest;

import android.app.Application;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import app.data.MockTestRepository;
import app.data.QuestionRepository;
import app.data.ReportRepository;
import app.mocktest.QuestionKey;
import app.quiz2.Chapter;
import app.stats.TrackerTask;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity-scoped state of building, editing or drawing a mock test: selected question keys and
 * per-category counts, summary rows, title and id, loading visibility, and the repositories that
 * save, rename and delete on their executors.
 */
public class MockTestViewModel extends AndroidViewModel {
    /** Visibility of the loading view: setLoadingVisibility shows it, the loaders post GONE when done. */
    public final MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>(View.GONE);
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    public final MutableLiveData<Map<Integer, Integer>> categoryCountsLiveData = new MutableLiveData<>();
    /**
     * Seeded in the constructor with 0 for every chapter, so a chapter with no picks still has an
     * entry.
     */
    public final HashMap<Integer, Integer> categoryCounts = new HashMap<>();
    /**
     * Keys take the form categoryId_questionId, for example 3_12 for question 12 of chapter 3, so
     * the same pair maps to a single entry.
     */
    public final HashMap<String, QuestionKey> selectedQuestions = new HashMap<>();
    public List selectionSummary = new ArrayList();
    public String mockTestTitle, editTitle;
    public int mockTestId;
    public boolean navigationPending, isQuickRandomTest;
    public LiveData mockTestLiveData;
    public final MockTestRepository mockTestRepository;
    public final ReportRepository reportRepository;
    public final QuestionRepository questionRepository;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private LiveData<Integer> mockTestCount, maxMockTestId;

    public MockTestViewModel(Application application) {
        super(application);
        mockTestRepository = new MockTestRepository(application);
        reportRepository = new ReportRepository(application);
        questionRepository = new QuestionRepository(application);
        // Pre-filling every chapter lets count readers skip a missing-key check for known
        // chapters.
        for (Object chapter : Chapter.getChapters()) categoryCounts.put(((Chapter) chapter).categoryId, 0);
    }

    /** Selects question questionId of chapter categoryId (DispatchTask kind 26) and publishes the counts. */
    public void add(int categoryId, int questionId) {
        selectedQuestions.put(categoryId + "_" + questionId, new QuestionKey(categoryId, questionId));
        Integer count = categoryCounts.get(categoryId);
        // A category not seeded at construction starts at 1, not at null plus one.
        categoryCounts.put(categoryId, count == null ? 1 : count + 1);
        // The tracker is posted to the main looper instead of run in place, so publishing happens
        // on the main thread.
        handler.post(new TrackerTask(this, 0));
    }

    public void setLoadingVisibility(int visibility) {
        loadingVisibility.setValue(visibility);
    }

    public LiveData<Integer> getMockTestCount() {
        // Built lazily and cached, so every observer of this view model shares one LiveData and
        // one invalidation subscription.
        return mockTestCount != null ? mockTestCount : (mockTestCount = scalar("SELECT COUNT(*) FROM mock_test"));
    }

    public LiveData<Integer> getMaxMockTestId() {
        return maxMockTestId != null ? maxMockTestId : (maxMockTestId = scalar("SELECT MAX(id) FROM mock_test"));
    }

    private LiveData<Integer> scalar(String sql) {
        RoomDatabase db = QuizDatabase.getInstance(getApplication());
        // Room's invalidation tracker re-runs the callable whenever mock_test is written, so the
        // count and max id follow saves and deletes.
        return db.getInvalidationTracker().createLiveData(new String[]{"mock_test"}, () -> {
            try (Cursor cursor = db.query(sql, null)) {
                // A cursor with no row yields 0 rather than throwing.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        });
    }
}
