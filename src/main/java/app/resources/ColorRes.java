/*
 * Re-exposes colour resource ids from R under the same names, so code can reach them through
 * ColorRes; ColorIds, for example, reads color_primary from here.
 */
package app.resources;

/**
 * Colour ids, taken from the generated R.
 */
public final class ColorRes {

    /**
     * Each field holds a resource id, not a colour value; resolve it with ContextCompat.getColor
     * before drawing with it. The fields are in alphabetical order.
     */
    public static final int beacon_button_green = R.color.beacon_button_green;
    public static final int black = R.color.black;
    public static final int color_primary = R.color.color_primary;
    public static final int condition_location_circle = R.color.condition_location_circle;
    public static final int gray = R.color.gray;
    public static final int red = R.color.red;
    public static final int settings_description = R.color.settings_description;
    public static final int success_green = R.color.success_green;
    public static final int tab_selected_color = R.color.tab_selected_color;
    public static final int two_way_msg_sent_color = R.color.two_way_msg_sent_color;
    public static final int two_way_msg_sent_fail_color = R.color.two_way_msg_sent_fail_color;
    public static final int very_dark_gray_transparent = R.color.very_dark_gray_transparent;

}
