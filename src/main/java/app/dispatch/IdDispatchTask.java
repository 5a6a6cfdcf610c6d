package app.dispatch;

import app.data.QuestionRepository;

/**
 * Kind 3: removes the questions of mock test id before an edited test's questions are stored again.
 */
public final class IdDispatchTask implements Runnable {

    private final int id;
    private final Object target;

    public IdDispatchTask(int id, int kind, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        ((QuestionRepository) target).dao.deleteByMockTestId(id);
    }
}
