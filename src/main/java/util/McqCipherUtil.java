package util;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/** The DES key of the question assets. */
public class McqCipherUtil {
    public static Key getKey() {
        return new SecretKeySpec("DigElec1".getBytes(StandardCharsets.US_ASCII), "DES");
    }
}
