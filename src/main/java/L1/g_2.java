package L1;

import android.text.Html;

/** Share text of a question: its HTML markup as plain text. */
public final class g_2 {

    public static String m(String questionText) {
        return Html.fromHtml(questionText, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
