package app.model;

/**
 * The constructor does not set score, so it starts at zero.
 */
public final class CountRecord {

    public final int size;
    public final int completed;
    public int score;
    public final int starred;

    public CountRecord(int nSize, int nComplete, int nStarred)
    {
        size = nSize;
        completed = nComplete;
        starred = nStarred;
    }


}
