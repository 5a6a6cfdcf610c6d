package app.quiz2;

/** Marker for the activity that hosts the favourite categories list (MixedItemAdapter casts its context to it). */
public interface CategoryListHost {
}
