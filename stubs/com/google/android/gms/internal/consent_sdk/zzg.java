// Stand-in for UMP's internal error (consent_sdk, not served); a() gives the form error (code, data = message).
package com.google.android.gms.internal.consent_sdk;

import app.dispatch.AlertDialogBuilder;

public final class zzg extends Exception {

    private final int code;

    public zzg(String message, int code) {
        super(message);
        this.code = code;
    }

    public AlertDialogBuilder a() {
        AlertDialogBuilder error = new AlertDialogBuilder(null);
        error.code = code;
        error.data = getMessage();
        return error;
    }
}
