package host;

/** Marker for the activity that hosts the app's screens. */
public interface HostCallback {
}
