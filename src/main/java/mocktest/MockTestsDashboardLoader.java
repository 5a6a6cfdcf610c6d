package mocktest;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.common.McqQuestionLoader;
import app.mocktest.QuestionKey;
import app.quiz2.Chapter;
import app.stats.TrackerTask;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.mock_tests.MockTestsDashboardFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws count random questions from all chapters into the mock test selection (worker thread),
 * then on the main thread hides the loading overlay and opens the selection on the create screen,
 * where a quick random test can be started at once and a random mock test saved.
 */
public final class MockTestsDashboardLoader implements Runnable {
    public final MockTestsDashboardFragment fragment;
    public final int count;
    public final boolean quickRandomTest;

    public MockTestsDashboardLoader(MockTestsDashboardFragment fragment, int count, boolean quickRandomTest) {
        this.fragment = fragment;
        this.count = count;
        this.quickRandomTest = quickRandomTest;
    }

    /** Empties the selection: no question picked, a count of 0 for every chapter. */
    public static void reset(MockTestViewModel viewModel) {
        viewModel.selectedQuestions.clear();
        for (Object item : Chapter.getChapters()) {
            viewModel.categoryCounts.put(((Chapter) item).categoryId, 0);
        }
        new TrackerTask(viewModel, 0).run();
    }

    @Override
    public void run() {
        draw(fragment, fragment.handler, fragment.viewModel, Chapter.getChapters(), count, quickRandomTest, true);
    }

    /**
     * Draws count random questions of the given chapters (worker thread); then, on the main thread,
     * adds them to the selection (emptied first when reset is set) and opens it as described above.
     */
    public static void draw(Fragment fragment, Handler handler, MockTestViewModel viewModel, List chapters, int count,
                            boolean quickRandomTest, boolean reset) {
        List<QuestionKey> keys = new ArrayList<>();
        for (Object item : chapters) {
            Chapter chapter = (Chapter) item;
            for (McqQuestion question : McqQuestionLoader.read(viewModel.getApplication(), chapter.fileName)) {
                keys.add(new QuestionKey(chapter.categoryId, question.getId()));
            }
        }
        Collections.shuffle(keys);
        List<QuestionKey> picked = keys.subList(0, Math.min(count, keys.size()));
        handler.post(() -> {
            if (reset) reset(viewModel);
            for (QuestionKey key : picked) {
                viewModel.selectedQuestions.put(key.categoryId + "_" + key.questionId, key);
                Integer n = viewModel.categoryCounts.get(key.categoryId);
                viewModel.categoryCounts.put(key.categoryId, n == null ? 1 : n + 1);
            }
            new TrackerTask(viewModel, 0).run();
            viewModel.isQuickRandomTest = quickRandomTest;
            viewModel.setLoadingVisibility(View.GONE);
            if (fragment.getView() != null) {
                Navigation.findNavController(fragment.getView()).navigate(R.id.createMockTestFragment);
            }
        });
    }
}
