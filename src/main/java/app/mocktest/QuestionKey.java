package app.mocktest;

/** The value stored under "categoryId_questionId" in the mock-test selection. */
public final class QuestionKey {
    public final int categoryId;
    public final int questionId;

    public QuestionKey(int categoryId, int questionId) {
        this.categoryId = categoryId;
        this.questionId = questionId;
    }
}
