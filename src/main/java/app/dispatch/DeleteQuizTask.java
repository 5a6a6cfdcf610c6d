package app.dispatch;

import app.data.QuizDetailsRepository;

import com.garnero.digital_electronics.mock_tests.CustomRandomMockTestFragment;

import mocktest.MockTestsDashboardLoader;

/**
 * Kind 5: deletes every attempt of category id (target: QuizDetailsRepository).
 * Kind 6: draws a random test of id questions from the chapters picked on the custom random test
 * screen, puts it into the mock test selection and opens it (target: that fragment).
 */
public final class DeleteQuizTask implements Runnable {

    private final int id;
    private final int kind;
    private final Object target;

    public DeleteQuizTask(int id, int kind, Object target) {
        this.id = id;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((QuizDetailsRepository) target).dao.deleteByCategory(id);
            return;
        }
        CustomRandomMockTestFragment fragment = (CustomRandomMockTestFragment) target;
        MockTestsDashboardLoader.draw(fragment, fragment.handler, fragment.viewModel, fragment.selectedItems, id, true, false);
    }
}
