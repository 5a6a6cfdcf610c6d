/*
 * Describes one mock test: id, title, question count and creation time are fixed once constructed,
 * while score is the only field callers can change and starts at zero.
 */
package app.model;

import java.time.LocalDateTime;

public final class MockTest {

    public final int id;
    public final int number_of_questions;
    public final String title;
    public int score;
    public final LocalDateTime creation_date_time;

    public MockTest(int id, String title, int numberOfQuestions, LocalDateTime creationDateTime)
    {
        this.id = id;
        this.title = title;
        number_of_questions = numberOfQuestions;
        creation_date_time = creationDateTime;
    }

}
