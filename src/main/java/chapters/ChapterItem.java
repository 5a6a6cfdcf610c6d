package chapters;

/** A notes chapter: its picture, its title and the path of its notes. */
public class ChapterItem {
    public final int imageRes;
    public final String title;
    public final String path;

    public ChapterItem(int imageRes, String title, String path) {
        this.imageRes = imageRes;
        this.title = title;
        this.path = path;
    }
}
