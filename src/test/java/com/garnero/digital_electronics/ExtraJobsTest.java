package com.garnero.digital_electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.digital_electronics.db.QuizDatabase;
import com.garnero.digital_electronics.quiz.QuizFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.Executors;

import app.model.CountRecord;
import app.model.WordEntry;
import mocktest.MockTestViewModel;

/** Quizzes of jobs 6 and 8 taken to their summary: on favourites, on a saved mock test; the dashboard's random mock test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExtraJobsTest {

    /** A favourites quiz is saved as type "favorite"; Back from its summary leads to the MCQs menu it started from. */
    @Test
    public void favouritesQuizRunsToItsSummaryAndBackToMcqs() throws Exception {
        MainActivity a = Ui.start();
        for (String[] b : new String[][]{{"logic_gates.csv", "302"}, {"number_systems_and_codes.csv", "203"}})
            a.getSharedPreferences(b[0], Context.MODE_PRIVATE).edit().putInt(b[1], 1).putInt("total_mcqs_in_category", 1).commit();
        Ui.click(root(a), "MCQs");
        Ui.click(root(a), "Favorites Quiz");
        Ui.waitFor(() -> a.findViewById(R.id.btn_start_quiz).isEnabled());
        take(a, 3, 1);                                           // both favourites, one wrong: 1 of 2
        assertTrue(Ui.texts(root(a)).toString(), Ui.texts(root(a)).containsAll(List.of("Summary", "1.0", "50.00%")));
        Ui.waitFor(() -> count(a, "SELECT COUNT(*) FROM quiz_details WHERE quiz_type = 'favorite' AND category_id = 0 AND title = 'Favorite MCQs' AND grade = 'C' AND correct = 1") == 1);
        back(a);
        assertEquals(R.id.mcqsFragment, a.navController.getCurrentDestination().getId());
        Ui.click(root(a), "Top Scores");
        Ui.waitFor(() -> Ui.find(root(a), "Chapter Quizzes") != null && Ui.find(root(a), "Favorite MCQs") != null);
    }

    /** A saved mock test taken from its list: saved as type "mock" under its id, Back leads to the dashboard, whose scores show it. */
    @Test
    public void savedMockTestRunsToItsSummaryAndScores() throws Exception {
        MainActivity a = Ui.start();
        QuizDatabase db = QuizDatabase.getInstance(a);
        Executors.newSingleThreadExecutor().submit(() -> db.runInTransaction(() -> {
            db.mockTestDao().insertAdapter.insert(new WordEntry(1001, "Gates test", 10, LocalDateTime.now()));
            for (int q = 1; q <= 10; q++) db.mockTestQuestionDao().insertAdapter.insert(new CountRecord(1, 100 + q, 1001));
        })).get();
        Ui.click(root(a), "Mock Test");
        Ui.click(root(a), "Saved Mock Tests");
        Ui.waitFor(() -> Ui.find(root(a), "Gates test") != null);
        Ui.click(root(a), "Gates test");
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);      // Start Test
        Ui.idle();
        Ui.waitFor(() -> a.findViewById(R.id.btn_start_quiz).isEnabled());
        take(a, 3, 0);                                           // all 10, all right
        assertTrue(Ui.texts(root(a)).toString(), Ui.texts(root(a)).containsAll(List.of("Summary", "10.0", "100.00%")));
        Ui.waitFor(() -> count(a, "SELECT COUNT(*) FROM quiz_details WHERE quiz_type = 'mock' AND quiz_id = 1001 AND title = 'Gates test' AND grade = 'A+'") == 1);
        back(a);
        assertEquals(R.id.mockTest, a.navController.getCurrentDestination().getId());
        Ui.click(root(a), "Mock Test Scores");
        Ui.waitFor(() -> Ui.find(root(a), "Gates test") != null);
        assertTrue(Ui.texts(root(a)).toString(), Ui.texts(root(a)).containsAll(List.of("10", "100.0")));
    }

    /** Random Mock Test draws a selection to save; after the save (which clears the view models) the dashboard's random tests still fill the create screen. */
    @Test
    public void randomMockTestIsSavedAndTheDashboardStillDrawsAfterwards() throws Exception {
        MainActivity a = Ui.start();
        Ui.click(root(a), "Mock Test");
        Ui.click(root(a), "Random Mock Test");
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "START");   // 50 questions
        Ui.waitFor(() -> Ui.find(root(a), "50") != null);
        assertTrue(Ui.find(root(a), "Start") == null);           // no quick start: this one is saved
        Ui.click(root(a), "Next");
        ((EditText) a.findViewById(R.id.et_mock_test_title)).setText("Random one");
        Ui.click(root(a), "Save");
        Ui.waitFor(() -> Ui.find(root(a), "Random one") != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals(50, count(a, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1001"));
        back(a);
        Ui.click(root(a), "Quick Random Test");
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "START");
        Ui.waitFor(() -> Ui.find(root(a), "Start") != null);
        assertEquals(50, new ViewModelProvider(a).get(MockTestViewModel.class).selectedQuestions.size());
    }

    /** Picks the count, starts, answers `wrong` questions wrongly and the rest rightly, and finishes. */
    private static void take(MainActivity a, int countPosition, int wrong) {
        ((Spinner) a.findViewById(R.id.spinner_count)).setSelection(countPosition);
        Ui.idle();
        Ui.click(root(a), "Start Quiz");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        QuizFragment quiz = (QuizFragment) a.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        for (int n = 0; a.findViewById(R.id.btn_quiz_next) != null; n++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the 800 ms guard
            for (int id : new int[]{R.id.rb_quiz_option_a, R.id.rb_quiz_option_b, R.id.rb_quiz_option_c, R.id.rb_quiz_option_d}) {
                RadioButton option = a.findViewById(id);
                if (option.getText().toString().equals(quiz.currentQuestion.getAnswer()) == (n >= wrong)) {
                    option.performClick();
                    break;
                }
            }
            a.findViewById(R.id.btn_quiz_next).performClick();
            Ui.idle();
        }
    }

    private static int count(MainActivity a, String sql) {
        try (Cursor c = QuizDatabase.getInstance(a).query(sql, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    private static View root(MainActivity a) {
        return a.getWindow().getDecorView();
    }

    private static void back(MainActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
    }
}
