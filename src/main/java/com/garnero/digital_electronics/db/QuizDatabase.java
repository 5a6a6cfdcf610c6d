package com.garnero.digital_electronics.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.WordFavoriteDao;
import app.data.MockTestDao;
import app.data.MockTestQuestionDao;
import app.data.QuizDetailsDao;

/**
 * The app's Room database. QuizDatabase_Impl (the generated implementation) extends it; Room finds
 * it by name. Tables are created by app.common.RoomOpenHelperDelegate.
 */
public abstract class QuizDatabase extends RoomDatabase {

    public static final String[] TABLES = {"quiz_details", "mock_test", "mock_test_questions", "word_favorite"};

    private static volatile QuizDatabase instance;

    public abstract QuizDetailsDao quizDetailsDao();

    public abstract MockTestDao mockTestDao();

    public abstract MockTestQuestionDao mockTestQuestionDao();

    public abstract WordFavoriteDao wordFavoriteDao();

    /** One database per process, built from the application context. */
    public static QuizDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (QuizDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), QuizDatabase.class, "quiz_database").build();
                }
            }
        }
        return instance;
    }

    /** What the open helper's delegate does on open: keeps the database and starts change tracking. */
    public void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** Runs one write statement with bind args in a transaction, so live queries see the change. */
    public void write(String sql, Object... args) {
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL(sql, args));
    }

    @Override
    public void clearAllTables() {
        for (String table : TABLES) {
            write("DELETE FROM `" + table + "`");
        }
    }
}
