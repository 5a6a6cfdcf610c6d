package app.mocktest;

/** Receives the number of questions picked for a random mock test. */
public interface OnQuestionCountSelectedListener {
    void onQuestionCountSelected(int questionCount);
}
