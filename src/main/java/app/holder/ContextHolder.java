package app.holder;

import com.google.android.gms.internal.consent_sdk.G_2;

/** A provider that always gives the one instance it was made with. */
public final class ContextHolder extends G_2 {

    public ContextHolder(Object instance) {
        super(instance);
    }
}
