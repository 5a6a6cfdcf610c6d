package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.FavoriteWord;
import app.storage.InsertAdapter;

import com.garnero.digital_electronics.db.QuizDatabase;

/**
 * Three roles under one name: the DAO of word_favorite (rows are app.model.FavoriteWord, read by
 * QueryCallable), the view binding of choice_layout and the one of choice_fragment.
 */
public final class ChoiceBinding {

    public Object db;
    public Object insertAdapter;
    public Object root;
    public Object choicesGroup;
    public Object questionView;
    public Object numberView;
    public Object emptyText;
    public Object recyclerView;

    public ChoiceBinding(QuizDatabase database) {
        db = database;
        insertAdapter = new InsertAdapter(database,
                "INSERT OR ABORT INTO `word_favorite` (`word_id`,`category_id`,`creation_date_time`) VALUES (?,?,?)") {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                FavoriteWord w = (FavoriteWord) entity;
                bindAll(statement, w.word_id, w.category_id, w.creation_date_time);
            }
        };
    }

    public ChoiceBinding(Object root, Object choicesGroup, Object questionView, Object numberView) {
        this.root = root;
        this.choicesGroup = choicesGroup;
        this.questionView = questionView;
        this.numberView = numberView;
    }

    public ChoiceBinding(Object root, Object emptyText, Object recyclerView, int layout) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    /** Removes a word from the favourites. */
    public void delete(int wordId, int categoryId) {
        ((QuizDatabase) db).write("DELETE FROM word_favorite WHERE word_id = ? AND category_id = ?", wordId, categoryId);
    }
}
