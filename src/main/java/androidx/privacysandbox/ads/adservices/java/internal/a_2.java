package androidx.privacysandbox.ads.adservices.java.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small static helpers shared by the adapters and fragments: row inflation and string joining.
 */
public final class a_2 {
    public static View c(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    public static String h(String a, String b) {
        return a + b;
    }

    public static String k(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
