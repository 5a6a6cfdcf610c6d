/*
 * Robolectric tests for mock tests, run on a 2000dp-tall screen so rows such as the tenth question
 * are laid out and reachable through getChildAt. Tests create, take, edit and delete tests through
 * the UI, and check the results with SQL counts. Stored tests are seeded straight through the DAOs
 * on a background executor, awaited with get() before the UI is driven. tick, choose and startWith
 * drive the question checkboxes, list dialogs and the number-of-questions spinner, while selected
 * reads the activity-scoped MockTestViewModel that the create screens share. online switches the
 * network state that the save and delete flows check.
 */
package com.garnero.digital_electronics;

import static org.junit.Assert.*;

import static com.garnero.digital_electronics.Ui.count;
import static com.garnero.digital_electronics.Ui.destination;
import static com.garnero.digital_electronics.Ui.online;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.db.QuizDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.McqQuestionLoader;
import app.mocktest.QuestionKey;
import app.model.MockTestQuestion;
import app.model.MockTest;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.Executors;

import mocktest.MockTestViewModel;

/** Mock tests: dashboard, create, saved list (live), take, edit, delete, quick and custom random tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MockTestsTest {

    @Test
    public void createsAMockTest() throws Exception {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        Ui.click(root, "Mock Test");
        Ui.click(root, "Create Mock Test");
        Ui.click(root, "Digital Concepts");
        tick(activity, 12);
        Ui.click(root, "Next");
        ((EditText) activity.findViewById(R.id.et_mock_test_title)).setText("Gates test");
        Ui.click(root, "Save");
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Ui.find(dialog, "Mock Test Created Successfully!"));
        Ui.click(dialog, "OK");
        Ui.waitFor(() -> Ui.find(root, "Gates test") != null);
        assertEquals("Mock Tests", String.valueOf(activity.toolbar.getTitle()));
        // With none stored, the first mock test takes id 1001. Its 12 ticked questions are saved
        // under chapter 1 (category_id 1).
        assertEquals(1, count(activity, "SELECT COUNT(*) FROM mock_test WHERE id = 1001 AND title = 'Gates test' AND number_of_questions = 12"));
        assertEquals(12, count(activity, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1001 AND category_id = 1"));
    }

    /** Stores a mock test of the first n questions of chapter 1 (ids 101...) through the app's DAOs, as the save screen does. */
    private static void seed(MainActivity activity, int id, String title, int n) {
        // runInTransaction stores the test and its questions together. Question ids are 100 + q,
        // chapter 1 times 100 plus the number: 101 to 110 for n = 10.
        QuizDatabase db = QuizDatabase.getInstance(activity);
        db.runInTransaction(() -> {
            db.mockTestDao().insertAdapter.insert(new MockTest(id, title, n, LocalDateTime.now()));
            for (int q = 1; q <= n; q++) db.mockTestQuestionDao().insertAdapter.insert(new MockTestQuestion(1, 100 + q, id));
        });
    }

    /** Ticks the first n questions of the open chapter. */
    private static void tick(MainActivity activity, int n) {
        // getChildAt counts laid-out rows, so n must not exceed the rows on screen. Idling after
        // each tap lets the selection update before the next.
        RecyclerView list = activity.findViewById(R.id.questions_recycler_view);
        for (int i = 0; i < n; i++) {
            list.getChildAt(i).findViewById(R.id.checkBox).performClick();
            Ui.idle();
        }
    }

    /** Taps an item of the open list dialog. */
    private static void choose(String item) {
        // Matches items by their text and clicks every match; an item that is absent gets no
        // click.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) items.performItemClick(items.getChildAt(i), i, i);
        }
        Ui.idle();
    }

    @Test
    public void savedTestIsTakenAndEdited() throws Exception {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        // get() blocks until the test is stored, so it exists before the list opens.
        Executors.newSingleThreadExecutor().submit(() -> seed(activity, 1001, "Codes test", 10)).get();
        Ui.click(root, "Mock Test");
        Ui.click(root, "Saved Mock Tests");
        Ui.waitFor(() -> Ui.find(root, "Codes test") != null);
        // the list is live: a test stored while it is shown appears without reopening
        Executors.newSingleThreadExecutor().submit(() -> seed(activity, 1002, "Gates test", 12)).get();
        Ui.waitFor(() -> Ui.find(root, "Gates test") != null);

        // take: the quiz settings of that test, its 12 questions loaded
        Ui.click(root, "Gates test");
        // Start Test leads to quiz settings titled with that test.
        choose("Start Test");
        assertEquals("Quiz Settings", String.valueOf(activity.toolbar.getTitle()));
        assertNotNull(Ui.find(root, "Gates test"));
        Ui.waitFor(() -> activity.findViewById(R.id.btn_start_quiz).isEnabled());
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();

        // edit: its selection is loaded, one question dropped, two of another chapter added, renamed and saved
        Ui.waitFor(() -> Ui.find(root, "Gates test") != null);
        Ui.click(root, "Gates test");
        choose("Edit Test");
        // "12" is the loaded selection count.
        Ui.waitFor(() -> Ui.find(root, "12") != null);
        assertEquals("Edit: Gates test", String.valueOf(activity.toolbar.getTitle()));
        Ui.click(root, "Digital Concepts");
        // The first 12 questions are already ticked, so tapping the first unticks it, leaving 11.
        tick(activity, 1);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
        Ui.click(root, "Number Systems & Codes");
        // Two questions from chapter 2 bring the total to 13.
        tick(activity, 2);
        Ui.click(root, "Next");
        EditText title = activity.findViewById(R.id.et_mock_test_title);
        // The title field is prefilled with the test's current title.
        assertEquals("Gates test", title.getText().toString());
        title.setText("Gates and codes");
        Ui.click(root, "Save");
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        Ui.waitFor(() -> Ui.find(root, "Gates and codes") != null && Ui.find(root, "13") != null);
        // The edit rewrites test 1002 only; 1001 keeps its 10 questions.
        assertEquals(13, count(activity, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1002"));
        assertEquals(2, count(activity, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1002 AND category_id = 2"));
        assertEquals(10, count(activity, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1001"));
    }

    @Test
    public void deleteAsksOnlyWithANetworkAndRemovesTheTestLive() throws Exception {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        Executors.newSingleThreadExecutor().submit(() -> {
            seed(activity, 1001, "Codes test", 10);
            seed(activity, 1002, "Gates test", 12);
        }).get();
        Ui.click(root, "Mock Test");
        Ui.click(root, "Saved Mock Tests");
        Ui.waitFor(() -> Ui.find(root, "Gates test") != null);
        RecyclerView list = activity.findViewById(R.id.mock_tests_recycler_view);

        // Offline, delete shows no prompt.
        online(activity, false);
        // The second row is Gates test, as the prompt's text then confirms.
        list.getChildAt(1).findViewById(R.id.img_mock_test_delete).performClick();
        Ui.idle();
        assertNull(ShadowDialog.getLatestDialog());

        online(activity, true);
        list.getChildAt(1).findViewById(R.id.img_mock_test_delete).performClick();
        Ui.idle();
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Ui.find(prompt, "Are you sure, you want to delete the mock test \"Gates test\" and all of its related quiz scores/reports?"));
        Ui.click(prompt, "Yes");
        // The row disappears without reopening the list. Its questions are deleted too, while
        // Codes test keeps its 10.
        Ui.waitFor(() -> Ui.find(root, "Gates test") == null);
        assertNotNull(Ui.find(root, "Codes test"));
        assertEquals(0, count(activity, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1002"));
        assertEquals(10, count(activity, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1001"));
    }

    /** Starts the number-of-questions dialog's START with the spinner on the given count. */
    private static void startWith(int questions) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Spinner spinner = dialog.findViewById(R.id.spinner_number_of_questions);
        // Items are Integer counts. A count that is not offered leaves the spinner's current
        // selection as it was.
        for (int i = 0; i < spinner.getCount(); i++) if ((Integer) spinner.getItemAtPosition(i) == questions) spinner.setSelection(i);
        Ui.click(dialog, "START");
    }

    private static int selected(MainActivity activity) {
        // new ViewModelProvider(activity) returns the instance scoped to the activity, so its size
        // is the current selection.
        return new ViewModelProvider(activity).get(MockTestViewModel.class).selectedQuestions.size();
    }

    @Test
    public void quickRandomTestDrawsQuestionsOfAllChaptersAndStarts() throws Exception {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        Ui.click(root, "Mock Test");
        Ui.click(root, "Quick Random Test");
        // Draws 60 questions and opens the create screen with them.
        startWith(60);
        Ui.waitFor(() -> Ui.find(root, "60") != null);
        assertEquals("Create Mock Test", String.valueOf(activity.toolbar.getTitle()));
        assertEquals(60, selected(activity));
        // Start skips saving and goes straight to quiz settings, named Quick Random Test.
        Ui.click(root, "Start");
        assertEquals("Quiz Settings", String.valueOf(activity.toolbar.getTitle()));
        assertNotNull(Ui.find(root, "Quick Random Test"));
        Ui.waitFor(() -> activity.findViewById(R.id.btn_start_quiz).isEnabled());
    }

    @Test
    public void customRandomTestNeedsTwoChaptersAndDrawsFromThem() throws Exception {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        Ui.click(root, "Mock Test");
        Ui.click(root, "Custom Random Test");
        RecyclerView chapters = activity.findViewById(R.id.chapters_recycler_view);
        // One chapter alone is refused with a dialog.
        chapters.getChildAt(0).findViewById(R.id.checkBox).performClick();
        Ui.click(root, "Start Test");
        View message = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Ui.find(message, "Select minimum 2 categories at least!"));
        Ui.click(message, "OK");
        chapters.getChildAt(1).findViewById(R.id.checkBox).performClick();
        Ui.click(root, "Start Test");
        startWith(50);
        Ui.waitFor(() -> "Create Mock Test".contentEquals(activity.toolbar.getTitle()));
        MockTestViewModel viewModel = new ViewModelProvider(activity).get(MockTestViewModel.class);
        int available = McqQuestionLoader.read(activity, "digital_concepts.csv").size()
                + McqQuestionLoader.read(activity, "number_systems_and_codes.csv").size();
        // The draw is capped by what the two chapters hold: min(50, available).
        assertEquals(Math.min(50, available), viewModel.selectedQuestions.size());
        for (QuestionKey key : viewModel.selectedQuestions.values()) {
            // Each key comes from chapter 1 or 2, and its question id / 100 equals its chapter;
            // for example 205 / 100 = 2.
            assertTrue(key.categoryId <= 2 && key.questionId / 100 == key.categoryId);
        }
        Ui.click(root, "Start");
        Ui.waitFor(() -> activity.findViewById(R.id.btn_start_quiz).isEnabled());
    }

    @Test
    public void saveChecksCountTitleAndNetworkThenTakesTheNextId() throws Exception {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        // Seeded at 1005, so the save must take 1006, one above the highest stored id.
        Executors.newSingleThreadExecutor().submit(() -> seed(activity, 1005, "Codes test", 10)).get();
        Ui.click(root, "Mock Test");
        Ui.click(root, "Create Mock Test");
        Ui.click(root, "Digital Concepts");
        tick(activity, 9);
        Ui.click(root, "Next");
        EditText title = activity.findViewById(R.id.et_mock_test_title);
        title.setText("Nine questions");
        Ui.click(root, "Save");
        // Nine ticked questions fail the minimum of 10.
        assertEquals("Select at least 10 questions!", ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
        ((RecyclerView) activity.findViewById(R.id.questions_recycler_view)).getChildAt(9).findViewById(R.id.checkBox).performClick();
        Ui.click(root, "Next");
        title = activity.findViewById(R.id.et_mock_test_title);
        // A title of only spaces counts as empty.
        title.setText("   ");
        Ui.click(root, "Save");
        assertEquals("Title field cannot be empty!", ShadowToast.getTextOfLatestToast());
        // " Ten " is trimmed to 3 characters, below the minimum of 5.
        title.setText(" Ten ");
        Ui.click(root, "Save");
        assertEquals("Title must be minimum 5 characters in length!", ShadowToast.getTextOfLatestToast());
        title.setText(" Ten questions ");
        online(activity, false);
        Ui.click(root, "Save");
        // Offline, Save does nothing: no fourth toast and no dialog.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        online(activity, true);
        Ui.click(root, "Save");
        Ui.waitFor(() -> count(activity, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1006") == 10);
        // The title is stored trimmed.
        assertEquals(1, count(activity, "SELECT COUNT(*) FROM mock_test WHERE id = 1006 AND title = 'Ten questions'"));
    }

    /** A saved mock test taken from its list: saved as type "mock" under its id, Back leads to the dashboard, whose scores show it. */
    @Test
    public void savedMockTestRunsToItsSummaryAndScores() throws Exception {
        MainActivity a = Ui.start();
        Executors.newSingleThreadExecutor().submit(() -> seed(a, 1001, "Gates test", 10)).get();
        Ui.click(Ui.root(a), "Mock Test");
        Ui.click(Ui.root(a), "Saved Mock Tests");
        Ui.waitFor(() -> Ui.find(Ui.root(a), "Gates test") != null);
        Ui.click(Ui.root(a), "Gates test");
        choose("Start Test");
        Ui.waitFor(() -> a.findViewById(R.id.btn_start_quiz).isEnabled());
        Ui.take(a, 3, 0);                                           // all 10, all right
        assertTrue(Ui.texts(Ui.root(a)).toString(), Ui.texts(Ui.root(a)).containsAll(List.of("Summary", "10.0", "100.00%")));
        // 10 right out of 10 is stored with grade A+.
        Ui.waitFor(() -> count(a, "SELECT COUNT(*) FROM quiz_details WHERE quiz_type = 'mock' AND quiz_id = 1001 AND title = 'Gates test' AND grade = 'A+'") == 1);
        Ui.back(a);
        // Back from the summary leads to the mock test dashboard.
        assertEquals(R.id.mockTest, destination(a));
        Ui.click(Ui.root(a), "Mock Test Scores");
        Ui.waitFor(() -> Ui.find(Ui.root(a), "Gates test") != null);
        // The scores row shows the 10 right answers and 100.0.
        assertTrue(Ui.texts(Ui.root(a)).toString(), Ui.texts(Ui.root(a)).containsAll(List.of("10", "100.0")));
    }

    /** Random Mock Test draws a selection to save; after the save (which clears the view models) the dashboard's random tests still fill the create screen. */
    @Test
    public void randomMockTestIsSavedAndTheDashboardStillDrawsAfterwards() throws Exception {
        MainActivity a = Ui.start();
        Ui.click(Ui.root(a), "Mock Test");
        Ui.click(Ui.root(a), "Random Mock Test");
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "START");   // 50 questions
        Ui.waitFor(() -> Ui.find(Ui.root(a), "50") != null);
        assertTrue(Ui.find(Ui.root(a), "Start") == null);           // no quick start: this one is saved
        Ui.click(Ui.root(a), "Next");
        ((EditText) a.findViewById(R.id.et_mock_test_title)).setText("Random one");
        Ui.click(Ui.root(a), "Save");
        Ui.waitFor(() -> Ui.find(Ui.root(a), "Random one") != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // The first saved test takes id 1001, holding all 50 drawn questions.
        assertEquals(50, count(a, "SELECT COUNT(*) FROM mock_test_questions WHERE mock_test_id = 1001"));
        Ui.back(a);
        Ui.click(Ui.root(a), "Quick Random Test");
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "START");
        Ui.waitFor(() -> Ui.find(Ui.root(a), "Start") != null);
        // The draw still fills the shared view model with 50 questions.
        assertEquals(50, selected(a));
    }
}
