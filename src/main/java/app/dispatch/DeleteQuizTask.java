package app.dispatch;

import android.view.View;

import androidx.navigation.Navigation;

import app.common.McqQuestionLoader;
import app.data.QuizDetailsDao;
import app.mocktest.QuestionKey;
import app.quiz2.Chapter;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.mock_tests.CustomRandomMockTestFragment;
import com.google.android.gms.internal.ads.Sc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mocktest.MockTestViewModel;

/**
 * Kind 5: deletes every attempt of category id (target: the quiz_details repository Sc).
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
            ((QuizDetailsDao) ((Sc) target).n).deleteByCategory(id);
            return;
        }
        CustomRandomMockTestFragment fragment = (CustomRandomMockTestFragment) target;
        List<QuestionKey> keys = new ArrayList<>();
        for (Object item : fragment.selectedItems) {
            Chapter chapter = (Chapter) item;
            for (McqQuestion question : McqQuestionLoader.read(fragment.requireContext(), chapter.fileName)) {
                keys.add(new QuestionKey(chapter.categoryId, question.getId()));
            }
        }
        Collections.shuffle(keys);
        List<QuestionKey> picked = keys.subList(0, Math.min(id, keys.size()));
        fragment.handler.post(() -> {
            MockTestViewModel viewModel = fragment.viewModel;
            for (QuestionKey key : picked) {
                viewModel.selectedQuestions.put(key.categoryId + "_" + key.questionId, key);
                Integer count = viewModel.categoryCounts.get(key.categoryId);
                viewModel.categoryCounts.put(key.categoryId, count == null ? 1 : count + 1);
            }
            viewModel.statusLiveData.setValue(viewModel.categoryCounts);
            viewModel.selectedCount.setValue(viewModel.selectedQuestions.size());
            viewModel.isQuickRandomTest = true;
            viewModel.loadPage(View.GONE);
            if (fragment.getView() != null) {
                Navigation.findNavController(fragment.getView()).navigate(2131230947);
            }
        });
    }
}
