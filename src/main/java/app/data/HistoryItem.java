/*
 * A mutable holder with only public fields and no methods; callers set fields directly, and each
 * starts at Java's default of zero or null.
 */
package app.data;

import java.time.LocalDateTime;

public final class HistoryItem {

        public int best;
        public int goldCups;
        public LocalDateTime timestamp;
        public String title;
        public int categoryId;
        public double percentage;
        public int silverCups;
        public int bronzeCups;
        public double score;
        public int numberOfQuestions;

}
