/*
 * Reads and writes the word_favorite table through a DAO holder built on the application. Reads
 * come from one cached LiveData that Room re-queries when the table changes. Writes run on one
 * background thread.
 */
package app.ui.listeners;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.data.QueryCallable;
import app.dispatch.DispatchTask;
import app.holders.DaoHolder;
import app.model.FavoriteWord;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.time.LocalDateTime;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The favourite words (table word_favorite): a live list of FavoriteWord rows, add and remove. */
public final class WordStore {
    public final Context context;
    private final DaoHolder holder;
    /**
     * One thread runs add and remove one after another, in call order, off the caller's thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private LiveData items;

    public WordStore(Context context) {
        // The application context is kept, so the store does not hold on to an activity; it is
        // also cast to Application for the DaoHolder.
        this.context = context.getApplicationContext();
        holder = new DaoHolder((Application) this.context);
    }

    public LiveData loadItems(int kind) {
        // Built once; later calls return the same LiveData whatever kind they pass.
        if (items == null) {
            items = QuizDatabase.getInstance(context).getInvalidationTracker().createLiveData(new String[]{"word_favorite"}, false,
                    new QueryCallable(holder.dao, RoomSQLiteQuery.acquire("SELECT * FROM word_favorite ORDER BY id", 0), kind));
        }
        return items;
    }

    public void add(int wordId, int categoryId) {
        // The new row is stamped with the current time.
        executor.execute(new DispatchTask(holder, 13, new FavoriteWord(wordId, categoryId, LocalDateTime.now())));
    }

    public void remove(int wordId, int categoryId) {
        executor.execute(() -> holder.dao.delete(wordId, categoryId));
    }
}
