package topics;

/** A subject: its title and the path ChaptersFragment lists the chapters of. */
public class TopicItem {
    public String title;
    public String path;
}
