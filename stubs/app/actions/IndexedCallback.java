// Stand-in for two library callbacks merged into one class: AndroidX core's font callback with handler (kind 6,
// receiver = the FontRequestCallback) and the consent SDK's form-load success callback (kind 27, receiver = the
// AtomicReference that keeps the loaded form).
package app.actions;

public final class IndexedCallback {

    public final Object receiver;

    public IndexedCallback(Object receiver, int kind) {
        this.receiver = receiver;
    }
}
