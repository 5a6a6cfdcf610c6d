package app.model;

import java.time.LocalDateTime;

/**
 * Only score can change after construction. The constructor never sets score, so it stays zero
 * until assigned.
 */
public final class WordEntry {

    public final int id;
    public final int category_id;
    public final String label;
    public int score;
    public final LocalDateTime creation_date_time;

    public WordEntry(int wordId, String label, int categoryId, LocalDateTime creationDateTime)
    {
        id = wordId;
        this.label = label;
        category_id = categoryId;
        creation_date_time = creationDateTime;
    }

}
