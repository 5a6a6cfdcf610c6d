package app.data;

import java.time.LocalDateTime;

/**
 * Plain holder with no constructor, so every field starts as zero or null until set.
 */
public final class HistoryItem {

        public int index;
        public int offset;
        public LocalDateTime timestamp;
        public String label;
        public int score;
        public double ratio;
        public int limit;
        public int count;
        public double weight;
        public int total;

}
