/*
 * Adds and removes favourite words. insertAdapter writes word_id, category_id and creation time,
 * leaving id to AUTOINCREMENT.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.FavoriteWord;
import app.storage.InsertAdapter;

import com.garnero.digital_electronics.db.QuizDatabase;

/**
 * DAO of word_favorite (rows are app.model.FavoriteWord, read by QueryCallable).
 */
public final class WordFavoriteDao {

    public final QuizDatabase database;
    public final InsertAdapter insertAdapter;

    public WordFavoriteDao(QuizDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database,
                "INSERT OR ABORT INTO `word_favorite` (`word_id`,`category_id`,`creation_date_time`) VALUES (?,?,?)") {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                FavoriteWord w = (FavoriteWord) entity;
                // Binding order matches the three columns named in the INSERT.
                bindAll(statement, w.word_id, w.category_id, w.creation_date_time);
            }
        };
    }

    /** Removes a word from the favourites. */
    public void delete(int wordId, int categoryId) {
        // A word is identified by its id within a category, so both must match. The table has no
        // unique constraint on that pair, so repeated inserts make several rows, and all of them
        // are removed here.
        database.write("DELETE FROM word_favorite WHERE word_id = ? AND category_id = ?", wordId, categoryId);
    }
}
