package app.holders;

import android.app.Application;

import app.data.WordFavoriteDao;

import com.garnero.digital_electronics.db.QuizDatabase;

/**
 * Repository of word_favorite: DispatchTask kind 13 inserts through dao.
 */
public final class DaoHolder {

    public final WordFavoriteDao dao;

    public DaoHolder(Application application) {
        dao = QuizDatabase.getInstance(application).wordFavoriteDao();
    }
}
