package app.tasks;

import app.data.MockTestDao;
import app.data.ReportRepository;

import com.google.android.gms.internal.ads.Sc;

/**
 * Renames a mock test: kind 3 its mock_test row (target: the mock_test repository Sc), kind 2 the
 * titles of its quiz scores (target: ReportRepository).
 */
public final class RenameTask implements Runnable {

    private final Object repository;
    private final String title;
    private final int mockTestId;
    private final int kind;

    public RenameTask(Object repository, String title, int mockTestId, int kind, boolean unused) {
        this.repository = repository;
        this.title = title;
        this.mockTestId = mockTestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((MockTestDao) ((Sc) repository).n).rename(title, mockTestId);
        } else {
            ((ReportRepository) repository).database.quizDetailsDao().renameMockTest(title, mockTestId);
        }
    }
}
