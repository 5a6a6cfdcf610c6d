package app.model;

import java.time.LocalDateTime;

/**
 * The constructor leaves id at zero. QueryCallable later stores the row id in id.
 */
public final class FavoriteWord {

    public final int word_id;
    public int id;
    public final int category_id;
    public final  LocalDateTime creation_date_time;

    public FavoriteWord(int wordId, int categoryId, LocalDateTime dateTime)
    {
        word_id = wordId;
        category_id = categoryId;
        creation_date_time = dateTime;
    }


}
