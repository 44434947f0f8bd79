package app.res.ids;

/**
 * The colours the push notifications are tinted with, under the name the push model receiver reads
 * them by.
 */
public final class ColorIds {
    public static final int color_primary = app.resources.ColorRes.color_primary;

    private ColorIds() {
    }
}
