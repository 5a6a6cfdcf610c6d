/*
 * Robolectric tests for favourite MCQs, searching interview questions, and glossary favourites.
 * Bookmarks are seeded straight into per-chapter shared preferences, the way the practice screens
 * write them. Screens are then reached by clicking texts and checked by the texts they show or by
 * SQL counts over the app's database. search and openFavoriteWords work through the toolbar menu,
 * star taps a row's favourite toggle, and shown together with Ui.waitFor give list binding and
 * database writes time to finish before anything is read.
 */
package com.garnero.digital_electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.garnero.digital_electronics.Ui.back;
import static com.garnero.digital_electronics.Ui.count;
import static com.garnero.digital_electronics.Ui.destination;
import static com.garnero.digital_electronics.Ui.root;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import app.quiz2.McqsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Favourite MCQs, interview questions with search, and the glossary with favourite words. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Question ids are chapter * 100 + n, so 302 is question 2 of chapter 3 and 203 is question 3
     * of chapter 2. These are the texts those two questions show.
     */
    private static final String Q2_CH3 = "Question 2 of chapter 3: pick the right option.";
    private static final String Q3_CH2 = "Question 3 of chapter 2: pick the right option.";

    /** Stores a bookmark the way the practice screens do: the chapter file's prefs, question id (chapter * 100 + n) -> 1, and the count. */
    private static void bookmark(Context context, String chapterFile, int id, int count) {
        // commit writes synchronously, so the screen opened next reads the bookmark.
        // total_mcqs_in_category must be positive for the chapter's bookmarks to count at all.
        context.getSharedPreferences(chapterFile, Context.MODE_PRIVATE).edit()
                .putInt(String.valueOf(id), 1).putInt("total_mcqs_in_category", count).commit();
    }

    /**
     * Asserts the item is visible on the current screen before returning its SearchView, so a
     * screen that hides search fails here rather than later.
     */
    private static SearchView search(MainActivity activity, int item) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(item).isVisible());
        return (SearchView) menu.findItem(item).getActionView();
    }

    /** The texts the list shows once it has laid out its rows (a frame later). */
    private static List<String> shown(View list) {
        // 20 ms of main-looper time lets the pending layout pass bind the rows.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return Ui.texts(list);
    }

    @Test
    public void favouriteMcqsAllByChapterAndQuiz() throws Exception {
        MainActivity activity = Ui.start();
        // Two favourites in different chapters, each chapter with a count of 1.
        bookmark(activity, "logic_gates.csv", 302, 1);
        bookmark(activity, "number_systems_and_codes.csv", 203, 1);
        Ui.click(root(activity), "MCQs");
        Ui.click(root(activity), "Favorite MCQs");
        Ui.click(root(activity), "All Favorite MCQs");
        List<String> all = Ui.texts(root(activity));
        // The all-favourites list shows both questions and no empty text.
        assertTrue(all.toString(), all.contains(Q2_CH3) && all.contains(Q3_CH2) && !all.contains("No favorites yet"));

        back(activity);
        Ui.click(root(activity), "Favorites by Chapter");
        List<String> chapters = Ui.texts(root(activity));
        // Only chapters holding a bookmark are listed; Digital Concepts has none.
        assertTrue(chapters.toString(), chapters.contains("Logic Gates") && chapters.contains("Number Systems & Codes")
                && !chapters.contains("Digital Concepts"));
        Ui.click(root(activity), "Logic Gates");
        assertEquals(R.id.categoryWiseFavoriteMcqsFragment, destination(activity));
        List<String> one = Ui.texts(root(activity));
        assertTrue(one.toString(), one.contains(Q2_CH3) && !one.contains(Q3_CH2));

        // Three Backs go from the chapter's favourites to the chapter list, then the favourites
        // menu, then the MCQs menu where Favorites Quiz lives.
        back(activity);
        back(activity);
        back(activity);
        Ui.click(root(activity), "Favorites Quiz");
        assertEquals(R.id.quizSettingsFragment, destination(activity));
        // Quiz settings receive a flag marking a favourites quiz. The title and the count of 2
        // load asynchronously, hence the wait.
        assertTrue(activity.navController.getCurrentBackStackEntry().getArguments().getBoolean("is_quiz_for_favorite_mcqs"));
        Ui.waitFor(() -> Ui.texts(root(activity)).contains("Favorite MCQs") && Ui.texts(root(activity)).contains("2"));
    }

    /** A favourites quiz is saved as type "favorite"; Back from its summary leads to the MCQs menu it started from. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void favouritesQuizRunsToItsSummaryAndBackToMcqs() throws Exception {
        MainActivity a = Ui.start();
        bookmark(a, "logic_gates.csv", 302, 1);
        bookmark(a, "number_systems_and_codes.csv", 203, 1);
        Ui.click(root(a), "MCQs");
        Ui.click(root(a), "Favorites Quiz");
        Ui.waitFor(() -> a.findViewById(R.id.btn_start_quiz).isEnabled());
        Ui.take(a, 3, 1);                                           // both favourites, one wrong: 1 of 2
        assertTrue(Ui.texts(root(a)).toString(), Ui.texts(root(a)).containsAll(List.of("Summary", "1.0", "50.00%")));
        // One right out of two, 50%, is stored with grade C and category 0, since these favourites
        // come from two chapters.
        Ui.waitFor(() -> count(a, "SELECT COUNT(*) FROM quiz_details WHERE quiz_type = 'favorite' AND category_id = 0 AND title = 'Favorite MCQs' AND grade = 'C' AND correct = 1") == 1);
        back(a);
        assertEquals(R.id.mcqsFragment, destination(a));
        Ui.click(root(a), "Top Scores");
        // Top Scores then lists a favourites section alongside the chapter quizzes.
        Ui.waitFor(() -> Ui.find(root(a), "Chapter Quizzes") != null && Ui.find(root(a), "Favorite MCQs") != null);
    }

    /** A chapter's favourites row reused for another question shows only that question's options, none checked. */
    @Test
    public void recycledFavouriteRowShowsOnlyItsOwnQuestion() {
        MainActivity activity = Ui.start();
        // Two bookmarks in one chapter, whose count is 2.
        bookmark(activity, "logic_gates.csv", 301, 2);
        bookmark(activity, "logic_gates.csv", 302, 2);
        Ui.click(root(activity), "MCQs");
        Ui.click(root(activity), "Favorite MCQs");
        Ui.click(root(activity), "Favorites by Chapter");
        Ui.click(root(activity), "Logic Gates");
        RecyclerView list = activity.findViewById(R.id.category_wise_favorite_recycler_view);
        McqsAdapter adapter = (McqsAdapter) list.getAdapter();
        // The holder is created and bound by hand, so the same row object is rebound to position
        // 1, as recycling would do.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // Checking option A at position 0 leaves state that the rebind must clear.
        row.itemView.findViewById(R.id.rb_choice_a).performClick();
        // Question 1 is cut to two choices, so the rebind must keep B and hide C.
        Ui.keepTwoChoices((McqQuestion) adapter.questions.get(1));
        adapter.bindViewHolder(row, 1);
        // -1 is RadioGroup's value for no checked button.
        assertEquals(-1, ((RadioGroup) row.itemView.findViewById(R.id.rg_options)).getCheckedRadioButtonId());
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(row.itemView.findViewById(R.id.rb_choice_b).getVisibility(),
                row.itemView.findViewById(R.id.rb_choice_c).getVisibility()));
    }

    /** A bookmark counts only in a chapter whose stored count is positive; with none, both lists say so. */
    @Test
    public void chaptersWithoutACountAreLeftOut() throws Exception {
        MainActivity activity = Ui.start();
        bookmark(activity, "logic_gates.csv", 302, 0);
        Ui.click(root(activity), "MCQs");
        Ui.click(root(activity), "Favorite MCQs");
        Ui.click(root(activity), "All Favorite MCQs");
        List<String> all = Ui.texts(root(activity));
        // With the only count at 0, the all-favourites list falls back to its empty text.
        assertTrue(all.toString(), all.contains("No favorites yet") && !all.contains(Q2_CH3));
        back(activity);
        Ui.click(root(activity), "Favorites by Chapter");
        List<String> chapters = Ui.texts(root(activity));
        assertTrue(chapters.toString(), chapters.contains("No favorites yet") && !chapters.contains("Logic Gates"));
    }

    @Test
    public void interviewQuestionsSearch() throws Exception {
        MainActivity activity = Ui.start();
        Ui.click(root(activity), "Interview Questions");
        RecyclerView list = activity.findViewById(R.id.questions_recycler_view);
        assertTrue(Ui.texts(list).toString(), Ui.texts(list).contains("1. Interview question 1?")
                && Ui.texts(list).contains("Sample answer 1."));
        // Five questions in total before searching.
        assertEquals(5, list.getAdapter().getItemCount());
        SearchView searchView = search(activity, R.id.menu_search_item);
        // Matching ignores case, so "QUESTION 3" finds exactly one row.
        searchView.setQuery("QUESTION 3", false);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Filtered rows are numbered from 1, so question 3 shows as "1.".
        assertTrue(shown(list).toString(), shown(list).contains("1. Interview question 3?"));
        // No match leaves zero rows, and an empty query restores all five.
        searchView.setQuery("nothing like it", false);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 0);
        searchView.setQuery("", false);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void glossaryFavouriteWords() throws Exception {
        MainActivity activity = Ui.start();
        Ui.click(root(activity), "Glossary");
        RecyclerView words = activity.findViewById(R.id.words_recycler_view);
        // The adapter is set asynchronously, so the test waits for it before reading rows.
        Ui.waitFor(() -> words.getAdapter() != null && shown(words).contains("A-term 2"));
        assertTrue(shown(words).contains("Sample meaning of A-term 1."));
        // Search matches regardless of case and letter: "b-term 2" typed on the glossary finds
        // B-term 2.
        search(activity, R.id.search).setQuery("b-term 2", false);
        Ui.waitFor(() -> words.getAdapter().getItemCount() == 1 && shown(words).contains("B-term 2"));

        star(words, 0);
        // The favourite's write is waited for rather than assumed immediate.
        Ui.waitFor(() -> count(activity, "SELECT COUNT(*) FROM word_favorite") == 1);
        openFavoriteWords(activity);
        assertEquals(R.id.favoriteWordsFragment, destination(activity));
        RecyclerView favorites = activity.findViewById(R.id.words_recycler_view);
        Ui.waitFor(() -> favorites.getAdapter() != null && shown(favorites).contains("B-term 2"));
        assertEquals(1, favorites.getAdapter().getItemCount());
    }

    /**
     * Search switches letters (digits too); favourites list in the order they were made, across letters, with
     * their own search (leaving it clears it); the glossary marks stored favourites, so a second tap there removes one; none left: empty text;
     * Back leaves the glossary for home.
     */
    @Test
    public void favouriteWordsRules() throws Exception {
        MainActivity activity = Ui.start();
        Ui.click(root(activity), "Glossary");
        RecyclerView words = activity.findViewById(R.id.words_recycler_view);
        Ui.waitFor(() -> words.getAdapter() != null);
        // "1-" matches the two terms that start with a digit.
        search(activity, R.id.search).setQuery("1-", false);
        Ui.waitFor(() -> words.getAdapter().getItemCount() == 2 && shown(words).contains("1-term 1"));
        search(activity, R.id.search).setQuery("b", false);
        Ui.waitFor(() -> words.getAdapter().getItemCount() == 2 && shown(words).contains("B-term 1"));
        // B-term 2, at row 1, is starred first and A-term 1 second. Favourites therefore list B
        // before A, in creation order.
        star(words, 1);
        search(activity, R.id.search).setQuery("A", false);
        Ui.waitFor(() -> shown(words).contains("A-term 1") && !shown(words).contains("B-term 1"));
        star(words, 0);
        Ui.waitFor(() -> count(activity, "SELECT COUNT(*) FROM word_favorite") == 2);

        openFavoriteWords(activity);
        RecyclerView favorites = activity.findViewById(R.id.words_recycler_view);
        Ui.waitFor(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() == 2);
        assertEquals("[B-term 2, Sample meaning of B-term 2., A-term 1, Sample meaning of A-term 1.]", shown(favorites).toString());
        SearchView searchView = search(activity, R.id.search);
        searchView.setIconified(false); // the tap on the search icon
        // "a-t" leaves A-term 1 only.
        searchView.setQuery("a-t", false);
        Ui.waitFor(() -> favorites.getAdapter().getItemCount() == 1 && !shown(favorites).contains("B-term 2"));
        // Losing focus clears the query and brings both favourites back.
        searchView.clearFocus();
        Ui.waitFor(() -> favorites.getAdapter().getItemCount() == 2 && searchView.getQuery().length() == 0);

        // Back returns to the glossary, where A-term 1 shows as starred. Tapping it again removes
        // it.
        back(activity);
        assertEquals(R.id.glossaryFragment, destination(activity));
        RecyclerView glossary = activity.findViewById(R.id.words_recycler_view);
        Ui.waitFor(() -> glossary.getAdapter() != null && shown(glossary).contains("A-term 1"));
        star(glossary, 0);
        Ui.waitFor(() -> count(activity, "SELECT COUNT(*) FROM word_favorite") == 1);
        openFavoriteWords(activity);
        // Only B-term 2 remains; unstarring it on the favourites screen empties the table.
        RecyclerView left = activity.findViewById(R.id.words_recycler_view);
        Ui.waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 1);
        assertTrue(shown(left).contains("B-term 2"));
        star(left, 0);
        Ui.waitFor(() -> count(activity, "SELECT COUNT(*) FROM word_favorite") == 0);
        back(activity);
        // The screen is reopened so it shows the empty text for zero favourites.
        openFavoriteWords(activity);
        Ui.waitFor(() -> Ui.texts(root(activity)).contains("No favorite words yet"));
        // Two Backs: favourites to glossary, then glossary to home.
        back(activity);
        back(activity);
        assertEquals(R.id.nav_home, destination(activity));
    }

    /** Taps a row's favourite toggle. */
    private static void star(RecyclerView list, int row) {
        // The holder is looked up by adapter position, so the row must already be laid out. Idling
        // lets the click's work run.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_favorite).performClick();
        Ui.idle();
    }

    private static void openFavoriteWords(MainActivity activity) throws Exception {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.favoriteWordsFragment).isVisible());
        // performIdentifierAction runs the item as a tap would and returns whether it was handled.
        assertTrue(menu.performIdentifierAction(R.id.favoriteWordsFragment, 0));
        Ui.idle();
    }
}
