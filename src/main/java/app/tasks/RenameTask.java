package app.tasks;

import app.data.MockTestRepository;
import app.data.ReportRepository;

/**
 * Renames a mock test: kind 3 its mock_test row (target: MockTestRepository), kind 2 the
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
            ((MockTestRepository) repository).dao.rename(title, mockTestId);
        } else {
            ((ReportRepository) repository).database.quizDetailsDao().renameMockTest(title, mockTestId);
        }
    }
}
