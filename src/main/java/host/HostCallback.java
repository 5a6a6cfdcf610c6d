package host;

/** Marker for the activity that hosts the app's screens: the quiz and favourite-category lists cast their context to it. */
public interface HostCallback extends app.quiz.QuizHost, app.quiz2.CategoryListHost {
}
