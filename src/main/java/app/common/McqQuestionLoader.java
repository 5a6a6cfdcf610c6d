package app.common;

import android.content.Context;
import android.view.View;

import app.mocktest.QuestionKey;
import app.quiz.ui.QuizViewModel;
import app.quiz2.Chapter;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import mocktest.MockTestViewModel;
import util.McqCipherUtil;

/**
 * Kind 9: loads the questions of a quick random test (the selection of the mock test view model)
 * into the quiz state, then reports GONE on the mock test view model's loading LiveData.
 */
public final class McqQuestionLoader implements Runnable {
    public final QuizViewModel quizState;
    public final MockTestViewModel randomTestViewModel;
    public final ArrayList<McqQuestion> buffer;

    public McqQuestionLoader(QuizViewModel quizState, MockTestViewModel randomTestViewModel, ArrayList<McqQuestion> buffer, int kind) {
        this.quizState = quizState;
        this.randomTestViewModel = randomTestViewModel;
        this.buffer = buffer;
    }

    /**
     * Reads a chapter's sealed question asset "mcqs_2/<fileName>": a List of SealedObject, each
     * unsealed with the DES key to one McqQuestion. A file that can't be read gives what was read.
     */
    public static List<McqQuestion> read(Context context, String fileName) {
        List<McqQuestion> questions = new ArrayList<>();
        try (ObjectInputStream in = new ObjectInputStream(context.getAssets().open("mcqs_2/" + fileName))) {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, McqCipherUtil.getKey());
            for (Object sealed : (List) in.readObject()) {
                questions.add((McqQuestion) ((SealedObject) sealed).getObject(cipher));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questions;
    }

    /** Publishes a loaded list as the quiz's questions, with one empty answer slot per question. */
    public static void publish(QuizViewModel state, List<McqQuestion> questions) {
        state.questionCount = questions.size();
        state.answers = new Integer[questions.size()];
        state.questionsLiveData.postValue(questions);
    }

    /** Adds to out the questions of the chapters in categoryIds whose "categoryId_questionId" is a key of keys. */
    public static void collect(Context context, Set<Integer> categoryIds, Map<String, ?> keys, List out) {
        for (Object item : Chapter.getChapters()) {
            Chapter chapter = (Chapter) item;
            if (!categoryIds.contains(chapter.categoryId)) continue;
            for (McqQuestion question : read(context, chapter.fileName)) {
                if (keys.containsKey(chapter.categoryId + "_" + question.getId())) {
                    out.add(question);
                }
            }
        }
    }

    @Override
    public void run() {
        Set<Integer> categories = new HashSet<>();
        for (QuestionKey key : randomTestViewModel.selectedQuestions.values()) {
            categories.add(key.categoryId);
        }
        collect(quizState.getApplication(), categories, randomTestViewModel.selectedQuestions, buffer);
        publish(quizState, buffer);
        randomTestViewModel.loadingVisibility.postValue(View.GONE);
    }
}
