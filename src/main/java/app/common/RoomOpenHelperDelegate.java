/*
 * Supplies Room's open helper with the schema of QuizDatabase. createAllTables and dropAllTables
 * run one statement per table. onOpen hands the opened database back to QuizDatabase.
 * onValidateSchema compares each live table's column names with those parsed from COLUMNS. Tables
 * are paired with definitions by index into QuizDatabase.TABLES, so that array and COLUMNS must
 * keep the same length and order.
 */
package app.common;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates, drops and validates the four tables of QuizDatabase (schema version 1).
 */
public final class RoomOpenHelperDelegate extends RoomOpenHelper.Delegate {

    /** Column definitions, in the order of QuizDatabase.TABLES. */
    static final String[] COLUMNS = {
            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, quiz_id INTEGER NOT NULL, title TEXT, category_id INTEGER NOT NULL,"
                    + " quiz_type TEXT, timed INTEGER NOT NULL, number_of_questions INTEGER NOT NULL, time_per_question REAL NOT NULL,"
                    + " quiz_start_date_time TEXT, quiz_end_date_time TEXT, marks_per_question REAL NOT NULL, negative_marks REAL NOT NULL,"
                    + " attempted INTEGER NOT NULL, unattempted INTEGER NOT NULL, skipped INTEGER NOT NULL, correct INTEGER NOT NULL,"
                    + " wrong INTEGER NOT NULL, score REAL NOT NULL, percentage REAL NOT NULL, grade TEXT",
            "id INTEGER PRIMARY KEY NOT NULL, title TEXT, number_of_questions INTEGER NOT NULL, creation_date_time TEXT",
            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, category_id INTEGER NOT NULL, question_id INTEGER NOT NULL, mock_test_id INTEGER NOT NULL",
            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, word_id INTEGER NOT NULL, category_id INTEGER NOT NULL, creation_date_time TEXT"};

    private final QuizDatabase database;

    public RoomOpenHelperDelegate(QuizDatabase database) {
        // 1 is the schema version this delegate describes to Room.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (int i = 0; i < COLUMNS.length; i++) {
            // IF NOT EXISTS leaves an existing table and its rows untouched.
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + QuizDatabase.TABLES[i] + "` (" + COLUMNS[i] + ")");
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : QuizDatabase.TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Nothing is seeded once the tables exist.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    /** Each table must hold exactly the columns of COLUMNS, in that order. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (int i = 0; i < COLUMNS.length; i++) {
            List<String> expected = new ArrayList<>();
            for (String column : COLUMNS[i].split(",")) {
                // Each definition is split on commas and the first word of each piece kept; for
                // example "id INTEGER PRIMARY KEY NOT NULL, title TEXT" gives [id, title]. This
                // holds only while no column definition contains a comma of its own.
                expected.add(column.trim().split(" ")[0]);
            }
            List<String> found = new ArrayList<>();
            try (Cursor cursor = db.query("PRAGMA table_info(`" + QuizDatabase.TABLES[i] + "`)")) {
                while (cursor.moveToNext()) {
                    found.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            }
            // Validation stops at the first table that differs, and its message names that table
            // with both column lists.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false,
                        QuizDatabase.TABLES[i] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        // Reached only when every table matched its expected columns.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
