package app.quiz2;

/** Marker for the activity that hosts the chapter lists (ChapterAdapter casts its context to it); MainActivity calls it HostListener. */
public interface ChapterListHost {
}
