package app.consent;

/** Called when a consent-information update has succeeded. */
public interface ConsentCallback {
    void onLoaded();
}
