/*
 * Each call opens a new cursor on the DAO's database, reads every row into a FavoriteWord and
 * closes the cursor before the list is returned. The query object lives as long as this callable:
 * call never releases it, so repeated calls run the same query, and only finalize hands it back.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.converter.DateTimeConverter;
import app.model.FavoriteWord;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the query in call and maps every row to a FavoriteWord. kind picks the branch in both call and
 * finalize. Every branch reads the same four columns the same way, so a change to one branch
 * should be copied to the others.
 */
public final class QueryCallable implements Callable
{

    /**
     * Only the DAO's database field is read, to run the query.
     */
    public final WordFavoriteDao dao;
    /**
     * All three branches of call and finalize currently do the same work, so any int value gives
     * the same result.
     */
    public final int kind;
    /**
     * Held for this object's lifetime and released only in finalize.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(WordFavoriteDao dao, RoomSQLiteQuery query, int kind)
    {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Any kind other than 0 and 1 takes the default branch. The result is an ArrayList of
     * FavoriteWord, and it is empty, not null, when no rows match.
     */
    @Override
    public final Object call()
    {
        switch(kind)
        {
            case 0:
            {
         // Passing null as the cancellation signal means this query cannot be cancelled from here
         // once started.
         Cursor cursor = dao.database.query(query, null);

                try {
                    // Indexes are looked up once by name before the loop; a missing column makes
                    // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date_time");
                    // Sized to the row count, so zero rows gives an empty list with no extra work.
                    ArrayList result = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false after the last.
                    while (cursor.moveToNext()) {
                        int wordId = cursor.getInt(wordIdIndex);
                        int categoryId = cursor.getInt(categoryIdIndex);
                        // A SQL NULL date is passed to the converter as null instead of being read
                        // with getString.
                        LocalDateTime creationDateTime = DateTimeConverter.toLocalDateTime(cursor.isNull(creationDateTimeIndex) ? null : cursor.getString(creationDateTimeIndex));
                        FavoriteWord favoriteWord = new FavoriteWord(wordId, categoryId, creationDateTime);
                        // The id is set after construction because the constructor takes only word
                        // id, category id and date.
                        favoriteWord.id = cursor.getInt(idIndex);
                        result.add(favoriteWord);
                    }
                    // The finally block closes the cursor before the list reaches the caller.
                    return result;
                } finally {
                    cursor.close();
                }}
            // Same mapping as case 0; each branch ends in return, so no break is needed and
            // control cannot fall into the next case.
            case 1:
            {
            Cursor cursor = dao.database.query(query, null);

                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date_time");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int wordId = cursor.getInt(wordIdIndex);
                        int categoryId = cursor.getInt(categoryIdIndex);
                        LocalDateTime creationDateTime = DateTimeConverter.toLocalDateTime(cursor.isNull(creationDateTimeIndex) ? null : cursor.getString(creationDateTimeIndex));
                        FavoriteWord favoriteWord = new FavoriteWord(wordId, categoryId, creationDateTime);
                        favoriteWord.id = cursor.getInt(idIndex);
                        result.add(favoriteWord);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
                }
            // Every kind other than 0 and 1, including negative values, lands here.
            default:
            {
        Cursor cursor = dao.database.query(query, null);

                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date_time");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int wordId = cursor.getInt(wordIdIndex);
                        int categoryId = cursor.getInt(categoryIdIndex);
                        LocalDateTime creationDateTime = DateTimeConverter.toLocalDateTime(cursor.isNull(creationDateTimeIndex) ? null : cursor.getString(creationDateTimeIndex));
                        FavoriteWord favoriteWord = new FavoriteWord(wordId, categoryId, creationDateTime);
                        favoriteWord.id = cursor.getInt(idIndex);
                        result.add(favoriteWord);
                    }
                    return result;
                } finally {
                    cursor.close();
                }}
        }
    }

    /**
     * Releases the query when the collector finalizes this object. That can happen late or
     * never, so nothing should rely on when it runs.
     */
    @Override
    public final void finalize()
    {
        // Each case ends in break so release runs once; without the breaks, kind 0 would fall
        // through and release the same query three times.
        switch(kind)
        {
            case 0:
            {query.release();
                break;}
            case 1:
            {query.release();
            break;}
            default:
            {query.release();
            break;}
        }
    }
}
