package app.model;

import java.time.LocalDateTime;

/**
 * The constructor leaves score at zero. QueryCallable later stores the row id in score.
 */
public final class WordLink {

    public final int word_id;
    public int score;
    public final int category_id;
    public final  LocalDateTime creation_date_time;

    public WordLink(int nWordId, int nCategoryId, LocalDateTime dateTime)
    {
        word_id = nWordId;
        category_id = nCategoryId;
        creation_date_time = dateTime;
    }


}
