package com.google.android.gms.internal.ads;

/**
 * App class (not the ads library): view binding of mock_tests (root, add button, empty text, list;
 * ObserverAdapter reads the last three as extraView, emptyText, testsList) and of the
 * number-of-questions dialog (root, spinner, first action, second action).
 */
public final class Gb {

    public final Object o;
    public final Object p;
    public final Object n;
    public final Object q;
    public final Object extraView, emptyText, testsList;

    public Gb(Object o, Object p, Object n, Object q) {
        this.o = o;
        this.p = extraView = p;
        this.n = emptyText = n;
        this.q = testsList = q;
    }
}
