package app.converter;

import java.time.LocalDateTime;

/**
 * Stores LocalDateTime as ISO-8601 text, so text order is time order.
 */
public final class DateTimeConverter {

    public static LocalDateTime toLocalDateTime(String value) {
        return value == null ? null : LocalDateTime.parse(value);
    }

    public static String fromLocalDateTime(LocalDateTime value) {
        return value == null ? null : value.toString();
    }
}
