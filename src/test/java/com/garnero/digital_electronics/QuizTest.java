/*
 * Runs the chapter quiz flow under Robolectric: settings spinners, the start confirmation, the
 * timed quiz with skip, bookmark and answers, then the summary, review list, score history and top
 * scores. Results are checked both on screen and in the quiz_details table through count(), which
 * builds a COUNT(*) query from a WHERE clause; checks that depend on stored data are polled with
 * Ui.waitFor. insert() stores attempts through the repository's DispatchTask on a separate thread
 * and joins it, so the rows exist before a screen reads them. Taps that move between questions
 * wait out the repeated-tap window first through later().
 */
package com.garnero.digital_electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.garnero.digital_electronics.Ui.answer;
import static com.garnero.digital_electronics.Ui.current;
import static com.garnero.digital_electronics.Ui.later;
import static com.garnero.digital_electronics.Ui.press;
import static com.garnero.digital_electronics.Ui.root;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;
import com.garnero.digital_electronics.quiz.QuizFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

import app.data.QuizAttempt;
import app.data.QuizDetailsRepository;
import app.quiz.MixedListAdapter;
import app.dispatch.DispatchTask;

/** Quiz categories, settings, the timed quiz, summary, review, attempt history and top scores. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void chapterQuizRunsFromCategoriesToSummaryReviewHistoryAndTopScores() throws Exception {
        // Logic Gates has 4 questions, a count the settings screen shows next to the chapter name.
        MainActivity a = openSettings("Logic Gates");
        List<String> settings = Ui.texts(root(a));
        assertTrue(settings.toString(), settings.contains("Logic Gates") && settings.contains("4"));
        // The loading indicator must be hidden once the count is known.
        assertEquals(View.GONE, a.findViewById(R.id.progress_settings_loading).getVisibility());
        select(a, R.id.spinner_count, 3);          // all 4 questions
        select(a, R.id.spinner_ratio, 1);          // -0.25 a wrong answer
        Ui.click(root(a), "Start Quiz");
        // Start shows a confirmation listing the chosen settings, including the negative marking.
        assertTrue(press(DialogInterface.BUTTON_POSITIVE).contains("Negative marks: -0.25"));
        QuizFragment quiz = (QuizFragment) current(a);
        // Progress starts at 0 answered of 4.
        assertEquals("0 / 4", text(a, R.id.tv_quiz_progress));

        // Waits out the repeated-tap window so Skip is not dropped.
        later();
        String skipped = quiz.currentQuestion.getQuestionText();
        Ui.click(root(a), "Skip");
        assertEquals("1", text(a, R.id.tv_quiz_skipped_count));
        a.findViewById(R.id.img_quiz_bookmark).performClick();
        // The bookmark acts on the question shown after skipping, so its id is read after the
        // click.
        int bookmarked = quiz.currentQuestion.getId();
        assertEquals(1, a.getSharedPreferences("logic_gates.csv", 0).getInt(bookmarked + "", 0));
        answer(a, quiz, false);                    // one wrong answer
        // Two more right answers; after the last one the quiz notices the skipped question and
        // asks whether to go back to it.
        for (int i = 0; i < 2; i++) {
            next(a);
            answer(a, quiz, true);
        }
        assertTrue(press(DialogInterface.BUTTON_POSITIVE).contains("Skipped Questions"));  // "Yes": back to the skipped one
        assertEquals(skipped, text(a, R.id.tv_quiz_question));
        answer(a, quiz, true);
        // Answering the skipped question clears the skipped count, and Finish is the only way on.
        assertEquals("0", text(a, R.id.tv_quiz_skipped_count));
        assertEquals("Finish", text(a, R.id.btn_quiz_next));
        next(a);

        // 3 correct, 1 wrong at -0.25: 2.75 of 4 = 68.75 %, grade B
        List<String> summary = Ui.texts(root(a));
        assertTrue(summary.toString(), summary.containsAll(List.of("Good", "2.75", "68.75%")));
        // The saved attempt must match category 3, default type, grade B, score 2.75, 3 correct
        // and 1 wrong; waitFor polls until exactly one such row exists.
        Ui.waitFor(() -> count(a, "category_id = 3 AND quiz_type = 'default' AND grade = 'B' AND score = 2.75 AND correct = 3 AND wrong = 1") == 1);

        Ui.click(root(a), "Review Answers");
        assertTrue(Ui.texts(root(a)).contains("Logic Gates"));
        RecyclerView review = a.findViewById(R.id.rv_quiz_result);
        // Review lists all 4 questions.
        assertEquals(4, review.getAdapter().getItemCount());
        // A row recycled for a question with fewer choices hides the buttons it no longer needs
        RecyclerView.ViewHolder row = review.getAdapter().createViewHolder(review, review.getAdapter().getItemViewType(0));
        review.getAdapter().bindViewHolder(row, 0);
        // The row is first bound to position 0, then the second question is cut to two choices and
        // rebound into the same row; choice2 stays visible and choice3 becomes GONE.
        Ui.keepTwoChoices((McqQuestion) ((List) ((MixedListAdapter) review.getAdapter()).data).get(1));
        review.getAdapter().bindViewHolder(row, 1);
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(row.itemView.findViewById(R.id.choice2).getVisibility(),
                row.itemView.findViewById(R.id.choice3).getVisibility()));
        // Back returns to the summary, which offers Score History.
        a.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
        Ui.click(root(a), "Score History");
        Ui.waitFor(() -> Ui.find(root(a), "2.75") != null);
        // History shows the cup for grade B and the negative marking that was used.
        assertTrue(Ui.texts(root(a)).containsAll(List.of("Silver Cup", "-0.25")));

        // Pops straight back to the MCQs screen, keeping it on the stack, to reach Top Scores.
        a.navController.popBackStack(R.id.mcqsFragment, false);
        Ui.idle();
        Ui.click(root(a), "Top Scores");
        Ui.waitFor(() -> Ui.find(root(a), "Chapter Quizzes") != null);
        List<String> top = Ui.texts(root(a));
        assertTrue(top.toString(), top.containsAll(List.of("Logic Gates", "68.75")));
    }

    /** Score History after a quiz marks the best attempt; a recycled card shows exactly one of rank and best label. */
    @Test
    public void recycledHistoryCardsShowRankOrBestLabel() throws Exception {
        MainActivity a = Ui.start();
        // Two attempts for the same chapter, grade C with 2 correct and then grade B with 3, so
        // the second is the best.
        insert(a, 3, "Logic Gates", "default", 2, "C");
        insert(a, 3, "Logic Gates", "default", 3, "B");
        Bundle args = new Bundle();
        args.putInt("category_id", 3);
        args.putBoolean("is_quiz_completed", true);
        Ui.navigate(a, R.id.quizDetailsFragment, args);
        RecyclerView history = a.findViewById(R.id.recycler_view);
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        // One holder is created and rebound to positions 0, 1 and 0, so a label left visible by
        // one binding would still show on the next.
        RecyclerView.ViewHolder card = history.getAdapter().createViewHolder(history, 0);
        for (int position : new int[]{0, 1, 0}) {
            history.getAdapter().bindViewHolder(card, position);
            assertTrue("one label at " + position, card.itemView.findViewById(R.id.rankLabel).getVisibility()
                    != card.itemView.findViewById(R.id.unrankedLabel).getVisibility());
        }
    }

    /** A chapter whose questions fail to load opens with a count of 0. */
    @Test
    public void chapterThatFailsToLoadCountsNoQuestions() {
        MainActivity a = Ui.start();
        Bundle args = new Bundle();
        args.putString("mcq_chapter_file_name", "missing.csv");
        args.putString("category_name", "Missing");
        args.putInt("category_id", 1);
        // Opens settings directly with a chapter file that can't be read.
        Ui.navigate(a, R.id.quizSettingsFragment, args);
        assertEquals("0", text(a, R.id.tv_count));
    }

    @Test
    public void timeOutEndsTheQuizAndCountsTheUnansweredQuestions() throws Exception {
        MainActivity a = openSettings("Logic Gates");
        Ui.click(root(a), "Start Quiz");           // default count: the first quarter, 1 question, 1 minute
        press(DialogInterface.BUTTON_POSITIVE);
        // Advances the main looper past the 60 second limit so the timer fires.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The timeout dialog has to be dismissed before the summary shows a score of 0.
        assertTrue(press(DialogInterface.BUTTON_POSITIVE).contains("Timeout!"));
        assertTrue(Ui.texts(root(a)).containsAll(List.of("Try Again!", "0.0", "0.00%")));
        // The one unanswered question is stored as unattempted, with grade F.
        Ui.waitFor(() -> count(a, "grade = 'F' AND unattempted = 1 AND attempted = 0 AND number_of_questions = 1") == 1);
    }

    @Test
    public void chapterAbove20QuestionsOffersCountsFrom20AndChecksTheRange() throws Exception {
        MainActivity a = openSettings("Digital Concepts");
        Spinner counts = a.findViewById(R.id.spinner_question_count);
        // The counts start at 20 and go up to the chapter's 21 questions.
        assertEquals(List.of(20, 21), List.of(counts.getItemAtPosition(0), counts.getItemAtPosition(1)));
        Ui.click(root(a), "Choose a question range");
        select(a, R.id.spinner_question_count, 2);   // from 3
        select(a, R.id.spinner_range_start, 6);      // to 7: only 5 questions
        // The range 3 to 7 spans 5 questions, below the minimum of 10.
        assertEquals("Minimum range cannot be lower than 10!", text(a, R.id.tv_error));
        Ui.click(root(a), "Start Quiz");
        assertTrue(press(DialogInterface.BUTTON_POSITIVE).contains("Invalid Range"));
        select(a, R.id.spinner_question_count, 9);   // from 10 to 7
        assertEquals("Please select a valid range!", text(a, R.id.tv_error));
        select(a, R.id.spinner_question_count, 0);   // 1 to 7 ...
        select(a, R.id.spinner_range_start, 11);     // ... to 12
        // The range 1 to 12 spans 12 questions, so the error is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_error).getVisibility());
        select(a, R.id.spinner_difficulty, 1);
        a.findViewById(R.id.toggle_difficulty).performClick();   // off: back to Easy, locked
        Spinner difficulty = a.findViewById(R.id.spinner_difficulty);
        assertEquals("Easy", difficulty.getSelectedItem());
        assertTrue(!difficulty.isEnabled());
        a.findViewById(R.id.toggle_difficulty).performClick();
        select(a, R.id.spinner_difficulty, 1);
        Ui.click(root(a), "Start Quiz");
        // The confirmation names the chosen difficulty, and progress counts the 12 questions of
        // range 1 to 12.
        assertTrue(press(DialogInterface.BUTTON_POSITIVE).contains("Difficulty: Difficult"));
        assertEquals("0 / 12", text(a, R.id.tv_quiz_progress));
        for (Object q : ((QuizFragment) current(a)).questions) {
            // The id modulo 100 must fall within the chosen range bounds 1 to 12.
            int n = ((McqQuestion) q).getId() % 100;
            assertTrue(n + " outside 1..12", n >= 1 && n <= 12);
        }
    }

    @Test
    public void quizOfAChapterAbove3MovesOnOnlyWhileTheAccessCheckPasses() throws Exception {
        // Boolean Algebra is past the chapters that skip the access check.
        MainActivity a = openSettings("Boolean Algebra");
        Ui.click(root(a), "Start Quiz");
        press(DialogInterface.BUTTON_POSITIVE);
        Ui.online(a, false);
        later();
        a.findViewById(R.id.btn_quiz_skip).performClick();
        // Offline, Skip is refused and the skipped counter stays empty rather than showing 0.
        assertEquals("", text(a, R.id.tv_quiz_skipped_count));
        Ui.online(a, true);
        // later() again so the second Skip is not dropped as a repeat.
        later();
        a.findViewById(R.id.btn_quiz_skip).performClick();
        assertEquals("1", text(a, R.id.tv_quiz_skipped_count));
    }

    @Test
    public void topScoreRowOpensItsHistoryWhereDeleteRemovesThatCategoryOnly() throws Exception {
        MainActivity a = Ui.start();
        // Logic Gates with 4 of 4, which shows as 100.0, and Number Systems & Codes with 3.
        insert(a, 3, "Logic Gates", "default", 4, "A+");
        insert(a, 2, "Number Systems & Codes", "default", 3, "B");
        Ui.click(root(a), "MCQs");
        Ui.click(root(a), "Top Scores");
        Ui.waitFor(() -> Ui.find(root(a), "Logic Gates") != null);
        Ui.click(root(a), "Logic Gates");
        Ui.waitFor(() -> Ui.find(root(a), "100.0") != null);
        // The fab asks before deleting; after confirming, no rows remain for category 3.
        a.findViewById(R.id.fab).performClick();
        Ui.idle();
        press(DialogInterface.BUTTON_POSITIVE);
        Ui.waitFor(() -> Ui.find(root(a), "No attempts yet") != null);
        assertEquals(0, count(a, "category_id = 3"));
        a.getOnBackPressedDispatcher().onBackPressed();
        // Back on Top Scores, the other category is still listed and Logic Gates is gone.
        Ui.waitFor(() -> Ui.find(root(a), "Number Systems & Codes") != null && Ui.find(root(a), "Logic Gates") == null);
    }

    @Test
    public void topScoresKeepChapterAndMockQuizzesApart() throws Exception {
        MainActivity a = Ui.start();
        // Two chapter attempts and one mock attempt; the chapter list must show the 100.0 attempt
        // but not the mock, whose 3 of 4 shows as 75.0.
        insert(a, 3, "Logic Gates", "default", 2, "C");
        insert(a, 3, "Logic Gates", "default", 4, "A+");
        insert(a, 1, "My Mock", "mock", 3, "B");
        Ui.click(root(a), "MCQs");
        Ui.click(root(a), "Top Scores");
        Ui.waitFor(() -> Ui.find(root(a), "Chapter Quizzes") != null);
        List<String> chapters = Ui.texts(root(a));
        assertTrue(chapters.toString(), chapters.containsAll(List.of("Logic Gates", "100.0")));
        assertTrue(chapters.toString(), !chapters.contains("My Mock") && !chapters.contains("50.0"));
        assertEquals(List.of("1", "0", "0", "1"), List.of(text(a, R.id.historyIndex), text(a, R.id.historyOffset),
                text(a, R.id.historyLimit), text(a, R.id.historyCount)));   // cups: one A+, one C

        // The mock test screen has its own scores list, which shows only the mock attempt.
        Ui.navigate(a, R.id.mockTest, null);
        Ui.click(root(a), "Mock Test Scores");
        Ui.waitFor(() -> Ui.find(root(a), "Mock Tests") != null);
        List<String> mocks = Ui.texts(root(a));
        assertTrue(mocks.toString(), mocks.containsAll(List.of("My Mock", "75.0")) && !mocks.contains("Logic Gates"));
    }

    // --- helpers ---

    private static MainActivity openSettings(String chapter) {
        // Follows the dashboard's MCQs card, then Quiz, then the chapter, ending on that chapter's
        // settings.
        MainActivity a = Ui.start();
        Ui.click(root(a), "MCQs");
        Ui.click(root(a), "Quiz");
        Ui.click(root(a), chapter);
        return a;
    }

    private static String text(MainActivity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Setting the selection and then idling lets the spinner's listener run before the next
     * assertion.
     */
    private static void select(MainActivity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        Ui.idle();
    }

    /**
     * Waits out the repeated-tap window, clicks Next by id, and idles so the next question is
     * shown.
     */
    private static void next(MainActivity a) {
        later();
        a.findViewById(R.id.btn_quiz_next).performClick();
        Ui.idle();
    }

    private static int count(MainActivity a, String where) {
        // Counts the rows of quiz_details that match the given condition, which is appended to the
        // SQL as written.
        return Ui.count(a, "SELECT COUNT(*) FROM quiz_details WHERE " + where);
    }

    /** Saves an attempt as the summary screen does (DispatchTask kind 12 on the repository's thread). */
    private static void insert(MainActivity a, int categoryId, String title, String type, int correct, String grade) throws Exception {
        // Both times come from now, with the end two minutes after the start.
        LocalDateTime now = LocalDateTime.now();
        // Every attempt has 4 questions; the trailing numbers pass correct, 4 - correct, correct
        // again and correct * 25.0, so 3 correct gives 1 wrong and 75.0.
        QuizAttempt attempt = new QuizAttempt(categoryId, title, categoryId, type, 1, 4, 1, now, now.plusMinutes(2), 1, 0,
                4, 0, 0, correct, 4 - correct, correct, correct * 25.0, grade);
        // Running the task on its own thread and joining it makes the row written before the test
        // goes on.
        Thread t = new Thread(new DispatchTask(new QuizDetailsRepository(a.getApplication()), 12, attempt));
        t.start();
        t.join();
    }
}
