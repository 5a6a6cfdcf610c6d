package app.model;

/**
 * The constructor does not set id, so it starts at zero.
 */
public final class MockTestQuestion {

    public final int category_id;
    public final int question_id;
    public int id;
    public final int mock_test_id;

    public MockTestQuestion(int categoryId, int questionId, int mockTestId)
    {
        category_id = categoryId;
        question_id = questionId;
        mock_test_id = mockTestId;
    }


}
