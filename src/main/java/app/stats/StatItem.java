package app.stats;

/** One chapter row of the selection summary: chapter title, questions picked and their share in percent. */
public final class StatItem {
    public final String title;
    public final int questionCount;
    public final double percentage;

    public StatItem(String title, int questionCount, double percentage) {
        this.title = title;
        this.questionCount = questionCount;
        this.percentage = percentage;
    }
}
