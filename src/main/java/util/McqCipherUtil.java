package util;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/** Static helpers of the question screens: child lookup, colours and the DES key of the question assets. */
public class McqCipherUtil {
    public static View findChildViewById(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Key getKey() {
        return new SecretKeySpec("DigElec1".getBytes(StandardCharsets.US_ASCII), "DES");
    }
}
