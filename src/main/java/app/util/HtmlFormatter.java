package app.util;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookup for the query callables (Room's CursorUtil).
 */
public final class HtmlFormatter {

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
