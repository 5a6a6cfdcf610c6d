package app.handlers;

import android.app.Activity;

import app.consent.ResultCallback;

/** The consent form loader's success callback; the stand-in loader (j_2) has no form and never calls it. */
public final class ContentReplacer {
    public ContentReplacer(Activity activity, int kind, ResultCallback listener) {
    }
}
