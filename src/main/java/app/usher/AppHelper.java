package app.usher;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.Collection;

/**
 * The app's small static helpers: colour parsing, the light-colour test, dp to px, the empty
 * collection check and name initials.
 */
public final class AppHelper {

    /**
     * Parses "#RRGGBB" or "#AARRGGBB", with or without the "#". Null, empty or unparsable text
     * gives black.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /**
     * True when the colour's perceived brightness is at least half that of white.
     */
    public static boolean isLightColor(String color) {
        int value = parseColor(color);
        return Color.red(value) * 299 + Color.green(value) * 587 + Color.blue(value) * 114 >= 128000;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /**
     * The upper-case first letters of a name's first and last words, for example "JS" for
     * "John Smith" and "A" for "Alice". A null or blank name gives "".
     */
    public static String initials(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase();
    }
}
