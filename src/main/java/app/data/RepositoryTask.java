/*
 * Runnable queued on ReportRepository's executor. It writes number_of_questions of one mock_test
 * row off the main thread through MockTestDao.setQuestionCount.
 */
package app.data;

/**
 * Kind 0: stores the edited mock test's new question count.
 */
public final class RepositoryTask implements Runnable {

    private final ReportRepository repository;
    private final int count;
    private final int mockTestId;

    public RepositoryTask(ReportRepository repository, int count, int mockTestId, int kind) {
        this.repository = repository;
        this.count = count;
        this.mockTestId = mockTestId;
    }

    @Override
    public void run() {
        repository.database.mockTestDao().setQuestionCount(count, mockTestId);
    }
}
