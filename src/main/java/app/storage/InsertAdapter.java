package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateTimeConverter;

import java.time.LocalDateTime;

/**
 * Room's EntityInsertionAdapter for one INSERT statement; each DAO supplies bind.
 */
public abstract class InsertAdapter extends EntityInsertionAdapter<Object> {

    private final String sql;

    public InsertAdapter(RoomDatabase database, String sql) {
        super(database);
        this.sql = sql;
    }

    @Override
    protected String createQuery() {
        return sql;
    }

    /** Binds values to the placeholders 1..n by type; null binds NULL, dates bind their ISO text. */
    public static void bindAll(SupportSQLiteStatement statement, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i] instanceof LocalDateTime ? DateTimeConverter.fromLocalDateTime((LocalDateTime) values[i]) : values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Double) {
                statement.bindDouble(i + 1, (Double) value);
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
    }
}
