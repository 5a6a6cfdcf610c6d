// Stands in for MPAndroidChart's ColorTemplate.rgb(String): a "#RRGGBB" colour string to a colour int.
package colors;

import android.graphics.Color;

public final class ColorParser {
    public static int parse(String hex) {
        return Color.parseColor(hex);
    }
}
