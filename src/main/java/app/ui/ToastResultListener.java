package app.ui;

import app.consent.ResultCallback;
import com.google.android.ump.FormError;

import android.widget.Toast;

import com.garnero.digital_electronics.MainActivity;

public final class ToastResultListener implements ResultCallback {

    public final MainActivity activity;

    public ToastResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(FormError error) {
        MainActivity mainActivity = this.activity;
        // A null result means no error, so nothing is shown. Otherwise its message is
        // shown as a short toast.
        if (error != null) {
            Toast.makeText(mainActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
