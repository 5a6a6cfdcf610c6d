package app.handlers;

import android.app.Activity;

import app.consent.ResultCallback;

/** The consent form loader's success callback: the form it gets is shown on activity, and dismissal goes to listener. */
public final class ContentReplacer {

    public final Activity activity;
    public final int kind;
    public final ResultCallback listener;

    public ContentReplacer(Activity activity, int kind, ResultCallback listener) {
        this.activity = activity;
        this.kind = kind;
        this.listener = listener;
    }
}
