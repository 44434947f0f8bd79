/*
 * Integer resource ids for UI strings, grouped into action bar, font-family, search view, share
 * and toolbar labels, fingerprint acquisition and error messages, and a few others. Most are
 * constant expressions, but three are blank finals set in the static initializer. Code that needs
 * constant values, such as switch case labels, can therefore use only the directly initialised
 * fields.
 */
package app.support.res;

public final class StringResources {
    /**
     * Ids in this block rise by one per string, from 2131820544 up to 2131820563.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_font_family_body_1_material = 2131820552;

    public static final int abc_font_family_body_2_material = 2131820553;

    public static final int abc_font_family_button_material = 2131820554;

    public static final int abc_font_family_caption_material = 2131820555;

    public static final int abc_font_family_display_1_material = 2131820556;

    public static final int abc_font_family_display_2_material = 2131820557;

    public static final int abc_font_family_display_3_material = 2131820558;

    public static final int abc_font_family_display_4_material = 2131820559;

    public static final int abc_font_family_headline_material = 2131820560;

    public static final int abc_font_family_menu_material = 2131820561;

    public static final int abc_font_family_subhead_material = 2131820562;

    public static final int abc_font_family_title_material = 2131820563;

    /**
     * The search block starts at 2131820574, eleven above the last font-family id, and continues
     * consecutively to 2131820582.
     */
    public static final int abc_search_hint = 2131820574;

    public static final int abc_searchview_description_clear = 2131820575;

    public static final int abc_searchview_description_query = 2131820576;

    public static final int abc_searchview_description_search = 2131820577;

    public static final int abc_searchview_description_submit = 2131820578;

    public static final int abc_searchview_description_voice = 2131820579;

    public static final int abc_shareactionprovider_share_with = 2131820580;

    public static final int abc_shareactionprovider_share_with_application = 2131820581;

    public static final int abc_toolbar_collapse_description = 2131820582;

    /**
     * Fingerprint ids continue by one from 2131820828 to 2131820838, with 2131820834 and
     * 2131820838 assigned in the static block.
     */
    public static final int fingerprint_acquired_imager_dirty = 2131820828;

    public static final int fingerprint_acquired_insufficient = 2131820829;

    public static final int fingerprint_acquired_partial = 2131820830;

    public static final int fingerprint_acquired_too_fast = 2131820831;

    public static final int fingerprint_acquired_too_slow = 2131820832;

    public static final int fingerprint_error_canceled = 2131820833;

    /**
     * Blank final, so it is not a compile-time constant and cannot be used as a switch case label.
     */
    public static final int fingerprint_error_hw_not_available;

    public static final int fingerprint_error_lockout = 2131820835;

    public static final int fingerprint_error_no_space = 2131820836;

    public static final int fingerprint_error_timeout = 2131820837;

    /**
     * Blank final like fingerprint_error_hw_not_available; its value arrives at class
     * initialisation.
     */
    public static final int fingerprint_error_unable_to_process;

    /**
     * Also a blank final; its static-block value is 2131820840, two below fingerprints at
     * 2131820842.
     */
    public static final int fingerprint_not_recognized;

    public static final int fingerprints = 2131820842;

    /**
     * These last two ids lie far above the fingerprint block and stand apart from it.
     */
    public static final int search_menu_title = 2131821064;

    public static final int status_bar_notification_info_overflow = 2131821086;

    static {
        // Assigned once when the class initialises; 2131820834 falls between canceled (2131820833)
        // and lockout (2131820835).
        fingerprint_error_hw_not_available = 2131820834;

        fingerprint_error_unable_to_process = 2131820838;

        fingerprint_not_recognized = 2131820840;
    }
}
