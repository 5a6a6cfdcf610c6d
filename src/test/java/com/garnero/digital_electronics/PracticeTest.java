/*
 * Drives the MCQ practice and solved-MCQ screens end to end under Robolectric, starting each test
 * from a launched MainActivity and reaching screens by clicking visible labels or by navigating
 * with a bundle. The option order is shuffled, so helpers pick options by comparing their text
 * with the current question's answer. Drawables are compared through their constant state, and the
 * summary chart's slices are read by reflection. Tests that depend on the access check switch the
 * online state before tapping. Taps on Next go through next(), which waits out the repeated-tap
 * window first so the press is counted.
 */
package com.garnero.digital_electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.garnero.digital_electronics.Ui.current;
import static com.garnero.digital_electronics.Ui.destination;
import static com.garnero.digital_electronics.Ui.later;
import static com.garnero.digital_electronics.Ui.online;
import static com.garnero.digital_electronics.Ui.press;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.quiz2.McqViewHolder;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.mcqs_quiz.McqsPracticeFragment;
import com.garnero.digital_electronics.mcqs_quiz.McqsSummaryFragment;
import com.garnero.digital_electronics.mcqs_quiz.SolvedMcqsFragment;
import com.github.mikephil.charting.charts.PieChart;

import chartdata.PieChartData;
import chartdata.PieChartEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MCQ practice and solved MCQs, reached from the dashboard's MCQs card. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Starts the app and follows the dashboard's MCQs card to the given sub-card, such as
     * "Practice MCQs" or "Solved MCQs"; the caller then picks a chapter by its visible name.
     */
    private static MainActivity openCategories(String card) {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        Ui.click(root, "MCQs");
        Ui.click(root, card);
        return activity;
    }

    /**
     * Drawables loaded from the same resource share an equal ConstantState, so this tells whether
     * a view currently shows the given resource; a null drawable yields false instead of throwing.
     */
    private static boolean sameDrawable(Drawable shown, int drawable) {
        Drawable.ConstantState expected = RuntimeEnvironment.getApplication().getDrawable(drawable).getConstantState();
        return shown != null && expected.equals(shown.getConstantState());
    }

    /** The slices the summary handed to its chart, as "label value". */
    private static List<String> slices(PieChart chart) {
        // The chart keeps its data in a private field named data, so reflection reads it; only the
        // first data set is listed, each entry formatted like "Correct 3.0".
        try {
            java.lang.reflect.Field field = PieChart.class.getDeclaredField("data");
            field.setAccessible(true);
            List<String> slices = new ArrayList<>();
            for (PieChartEntry entry : ((PieChartData) field.get(chart)).dataSets.get(0).entries) slices.add(entry.label + " " + entry.value);
            return slices;
        } catch (ReflectiveOperationException e) {
            // A renamed or inaccessible field becomes a test failure instead of a checked
            // exception the tests would have to declare.
            throw new AssertionError(e);
        }
    }

    /** Picks an option by its text (the options are shuffled) and returns it. */
    private static RadioButton answer(McqsPracticeFragment practice, boolean right) {
        // With right true this clicks the first option whose text equals the answer; with false it
        // clicks the first one that differs, so a wrong pick always lands on some wrong option.
        for (RadioButton option : options(practice)) {
            if (option.getText().toString().equals(practice.currentQuestion.getAnswer()) == right) {
                option.performClick();
                // Lets posted UI work finish so the option's background and the score are updated
                // before the caller asserts.
                Ui.idle();
                return option;
            }
        }
        // Reached only when no option fits the request, for example asking for the right answer
        // when none of the four texts equals it.
        throw new AssertionError("no option");
    }

    @Test
    public void practisesAChapterToItsSummary() {
        // Walks one four-question chapter: the notice, a right answer, bookmark, share, a wrong
        // answer, two more right answers, then the summary.
        MainActivity activity = openCategories("Practice MCQs");
        View root = activity.getWindow().getDecorView();
        assertEquals("MCQ Categories", String.valueOf(activity.getSupportActionBar().getTitle()));
        online(activity, false); // chapters 1-3 need no access check
        Ui.click(root, "Number Systems & Codes");
        // first launches: the random-order notice
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        McqsPracticeFragment practice = (McqsPracticeFragment) current(activity);
        // The counter is 1-based over the chapter's 4 questions.
        assertEquals("Question: 1/4", practice.counterView.getText().toString());
        List<String> options = new ArrayList<>();
        for (RadioButton option : options(practice)) options.add(option.getText().toString());
        // Sorting removes the shuffle so the four texts can be compared with a fixed list.
        options.sort(null);
        assertEquals(Arrays.asList("Option A", "Option B", "Option C", "Option D"), options);

        // right answer: score 1, its option marked correct; a second tap scores nothing
        RadioButton right = answer(practice, true);
        assertTrue(sameDrawable(right.getBackground(), R.drawable.mcq_option_background_correct));
        assertEquals("Score: 1", practice.titleView.getText().toString());
        // The repeat tap is on a wrong option: if the question were still open it would raise
        // wrongCount, so 0 shows the question is locked after the first answer.
        answer(practice, false);
        assertEquals(0, practice.wrongCount);
        next(root);
        assertEquals("Question: 2/4", practice.counterView.getText().toString());
        // Next starts disabled on a fresh question until it is answered.
        assertFalse(practice.nextButton.isEnabled());

        // bookmark: stored in the chapter's preferences with the count, and taken back
        SharedPreferences prefs = activity.getSharedPreferences("number_systems_and_codes.csv", 0);
        String id = String.valueOf(practice.currentQuestion.getId());
        practice.bookmarkIcon.performClick();
        assertEquals(1, prefs.getInt(id, 0));
        assertEquals(1, prefs.getInt("total_mcqs_in_category", 0));
        assertTrue(sameDrawable(practice.bookmarkIcon.getDrawable(), R.drawable.ic_bookmark_added));
        practice.bookmarkIcon.performClick();
        // With a default of 1, a removed key would read as 1, so these pass only when
        // unbookmarking writes 0 for both the id and the total.
        assertEquals(0, prefs.getInt(id, 1));
        assertEquals(0, prefs.getInt("total_mcqs_in_category", 1));

        // share sends the question as text
        practice.rootView.findViewById(R.id.backIcon).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(practice.currentQuestion.getQuestionText()));

        // wrong answer: chosen option marked wrong, the right one marked correct, score stays
        RadioButton wrong = answer(practice, false);
        assertTrue(sameDrawable(wrong.getBackground(), R.drawable.mcq_option_background_wrong));
        for (RadioButton option : options(practice)) {
            if (option.getText().toString().equals(practice.currentQuestion.getAnswer())) {
                assertTrue(sameDrawable(option.getBackground(), R.drawable.mcq_option_background_correct));
            }
        }
        assertEquals("Score: 1", practice.titleView.getText().toString());
        // Questions 3 and 4 are answered right, giving 3 correct and 1 wrong out of 4.
        next(root);
        answer(practice, true);
        next(root);
        answer(practice, true);
        // On the last question the button reads Finish, and next() clicks it by that label.
        assertEquals("Finish", practice.nextButton.getText().toString());
        Ui.idle();
        next(root);

        McqsSummaryFragment summary = (McqsSummaryFragment) current(activity);
        // 3 of 4 correct gives the 75 % handed to the summary; the slices carry counts, not
        // percentages.
        assertEquals(Arrays.asList("Correct 3.0", "Wrong 1.0"), slices(summary.pieChart));
        assertEquals(75.0, summary.arguments.getDouble("percentage"), 0.001);
    }

    /** A chapter whose questions fail to load opens with no question instead of failing. */
    @Test
    public void chapterThatFailsToLoadOpensWithoutAQuestion() {
        // Opens practice directly with a chapter file that can't be read, bypassing the category
        // list.
        MainActivity activity = Ui.start();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("mcq_chapter_file_name", "missing.csv");
        args.putInt("category_id", 1);
        Ui.navigate(activity, R.id.mcqsPracticeFragment, args);
        McqsPracticeFragment practice = (McqsPracticeFragment) current(activity);
        // Both an empty list and a null current question are expected, so the fragment has to cope
        // with nothing to show.
        assertTrue(practice.questions.isEmpty());
        assertNull(practice.currentQuestion);
    }

    @Test
    public void quitLeadsToTheSummaryWithTheRestSkipped() {
        // Digital Concepts has 21 questions; after one answer and Quit, the other 20 count as
        // skipped.
        MainActivity activity = openCategories("Practice MCQs");
        View root = activity.getWindow().getDecorView();
        Ui.click(root, "Digital Concepts");
        McqsPracticeFragment practice = (McqsPracticeFragment) current(activity);
        answer(practice, true);
        Ui.click(root, "Quit");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the prompt must leave the user on the practice screen.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.idle();
        assertEquals(R.id.mcqsPracticeFragment, destination(activity));
        Ui.click(root, "Quit");
        press(DialogInterface.BUTTON_POSITIVE);
        Ui.idle();
        // With no wrong answers the chart has no Wrong slice, only 1 correct and the remaining 20
        // of 21 skipped.
        assertEquals(R.id.summaryFragment, destination(activity));
        assertEquals(Arrays.asList("Correct 1.0", "Skipped 20.0"), slices(((McqsSummaryFragment) current(activity)).pieChart));
    }

    @Test
    public void laterChaptersNeedTheAccessCheck() {
        MainActivity activity = openCategories("Practice MCQs");
        View root = activity.getWindow().getDecorView();
        // the notice stops after its third showing
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("dialog_shown", 3).commit();
        online(activity, false);
        Ui.click(root, "Boolean Algebra");
        // Offline, a chapter past the third stays on the category list.
        assertEquals(R.id.mcqCategoryFragment, destination(activity));
        online(activity, true);
        Ui.click(root, "Boolean Algebra");
        assertEquals(R.id.mcqsPracticeFragment, destination(activity));
        // No notice appears because the stored count has already reached 3.
        assertNull(ShadowDialog.getLatestDialog());

        // Next checks access again; a blocked tap still starts the 800 ms window
        McqsPracticeFragment practice = (McqsPracticeFragment) current(activity);
        answer(practice, true);
        online(activity, false);
        next(root);
        // Offline, Next is refused and the counter stays at 1/4.
        assertEquals("Question: 1/4", practice.counterView.getText().toString());
        online(activity, true);
        Ui.click(root, "Next");
        // A click straight after the refused tap is dropped as a repeat, which proves the refused
        // tap still started the window; only the next() after the wait moves on.
        assertEquals("Question: 1/4", practice.counterView.getText().toString());
        next(root);
        assertEquals("Question: 2/4", practice.counterView.getText().toString());
    }

    @Test
    public void solvedMcqsListsSearchesAndBookmarks() {
        MainActivity activity = openCategories("Solved MCQs");
        View root = activity.getWindow().getDecorView();
        assertEquals("Solved MCQs", String.valueOf(activity.getSupportActionBar().getTitle()));
        Ui.click(root, "Digital Concepts");
        SolvedMcqsFragment solved = (SolvedMcqsFragment) current(activity);
        assertEquals("Digital Concepts", String.valueOf(activity.getSupportActionBar().getTitle()));
        // Digital Concepts lists all 21 questions.
        assertEquals(21, solved.recyclerView.getAdapter().getItemCount());

        // each row marks its answer
        McqViewHolder row = (McqViewHolder) solved.recyclerView.findViewHolderForAdapterPosition(1);
        // The holder and the adapter entry at position 1 are read together so the row's option
        // texts can be checked against that question's answer.
        McqQuestion question = (McqQuestion) solved.adapter.questions.get(1);
        // The option whose text equals the answer must carry the correct-answer background, and
        // every other option must not.
        for (RadioButton option : Arrays.asList(row.choiceA, row.choiceB, row.choiceC, row.choiceD)) {
            assertEquals(option.getText().toString().equals(question.getAnswer()),
                    sameDrawable(option.getBackground(), R.drawable.rounded_corner_custom_correct_answer));
        }

        // bookmark from the list, in the chapter's preferences file that practice reads
        row.bookmarkIcon.performClick();
        SharedPreferences prefs = activity.getSharedPreferences("digital_concepts.csv", 0);
        assertEquals(1, prefs.getInt(String.valueOf(question.getId()), 0));
        // The total reads 1 because no earlier bookmark was made in this file during the test.
        assertEquals(1, prefs.getInt("total_mcqs_in_category", 0));

        // the toolbar's search filters the list, case-insensitive; an empty query restores it
        solved.searchView.setQuery("QUESTION 12 ", false);
        Ui.idle();
        assertEquals(1, solved.recyclerView.getAdapter().getItemCount());
        assertTrue(Ui.texts(solved.recyclerView).contains("Question 12 of chapter 1: pick the right option."));
        solved.searchView.setQuery("", false);
        Ui.idle();
        assertEquals(21, solved.recyclerView.getAdapter().getItemCount());
    }

    private static List<RadioButton> options(McqsPracticeFragment practice) {
        // The fixed A to D order of the four option views, whatever texts the shuffle put in them.
        return Arrays.asList(practice.optionA, practice.optionB, practice.optionC, practice.optionD);
    }

    /** Taps Next once the 800 ms that drop repeated taps are over. */
    private static void next(View root) {
        // later() runs first so this tap falls outside the window; the button is found by id and
        // clicked by its current label, Next or Finish.
        later();
        Ui.click(root, ((TextView) root.findViewById(R.id.nextButton)).getText().toString());
    }
}
