package app.quiz;

/** Marker for the activity that hosts the quiz chapter list (MixedListAdapter casts its context to it). */
public interface QuizHost {
}
