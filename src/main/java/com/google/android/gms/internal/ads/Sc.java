package com.google.android.gms.internal.ads;

import android.app.Application;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.concurrent.Executors;

/**
 * App class (not the ads library) with three roles on the same fields:
 * quiz_details repository (n = QuizDetailsDao, o/p = cached top-scores LiveData, q = executor),
 * mock_test repository (n = MockTestDao, q = executor) and the view binding of the save-mock-test
 * layout (n root, o save button, p title field, q topic list).
 */
public final class Sc {

    public Object n;
    public Object o;
    public Object p;
    public Object q;

    public Sc(Application application) {
        this(QuizDatabase.getInstance(application).quizDetailsDao(), null, null, Executors.newSingleThreadExecutor());
    }

    public Sc(Object n, Object o, Object p, Object q) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
