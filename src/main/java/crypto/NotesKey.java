package crypto;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/** Holds the AES key of the notes assets; initKey sets secretKey. */
public class NotesKey {
    public static Key secretKey;

    public static void initKey() {
        secretKey = new SecretKeySpec("DigElecNotesKey1".getBytes(StandardCharsets.US_ASCII), "AES");
    }
}
