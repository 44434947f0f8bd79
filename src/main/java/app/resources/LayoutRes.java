/*
 * Re-exposes layout resource ids from R under the same names, so callers can inflate layouts
 * through LayoutRes without touching R. Each field is a plain int id, the kind passed to
 * setContentView or LayoutInflater.inflate. The class holds no state. A layout that R lacks cannot
 * appear here, because a missing or renamed layout stops the build at its line.
 */
package app.resources;

/**
 * Layout ids, taken from the generated R.
 */
public final class LayoutRes {

    /**
     * The fields are in alphabetical order by name, so the activity_ ids come first and a new
     * layout goes in its sorted place.
     */
    public static final int activity_badge_detail = R.layout.activity_badge_detail;
    public static final int activity_badge_exceeds_limitation = R.layout.activity_badge_exceeds_limitation;
    public static final int activity_dialog_report_data = R.layout.activity_dialog_report_data;
    public static final int activity_dialog_update_password_hint = R.layout.activity_dialog_update_password_hint;
    /**
     * The with_title and without_title dialogs are separate layouts with separate ids; this class
     * does not choose between them, the caller does.
     */
    public static final int activity_dialog_with_title = R.layout.activity_dialog_with_title;
    public static final int activity_dialog_without_title = R.layout.activity_dialog_without_title;
    public static final int activity_fingerprint_verification = R.layout.activity_fingerprint_verification;
    public static final int activity_fragment_template = R.layout.activity_fragment_template;
    public static final int activity_key_list = R.layout.activity_key_list;
    public static final int activity_layout = R.layout.activity_layout;
    public static final int activity_layout_navigation = R.layout.activity_layout_navigation;
    public static final int activity_log = R.layout.activity_log;
    public static final int activity_logical_access_confirmation = R.layout.activity_logical_access_confirmation;
    public static final int activity_my_current_location = R.layout.activity_my_current_location;
    public static final int activity_scanner = R.layout.activity_scanner;
    public static final int activity_scanner_history_list = R.layout.activity_scanner_history_list;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int activity_universal_scanner_result = R.layout.activity_universal_scanner_result;
    /**
     * empty_key_view falls between the activity_ and fragment_ ids only by plain alphabetical
     * order.
     */
    public static final int empty_key_view = R.layout.empty_key_view;
    /**
     * A layout id carries no type, so passing a fragment_ id where an activity layout is expected
     * still compiles; any expected view that is absent shows up only at run time as a null from
     * findViewById.
     */
    public static final int fragment_badge_card = R.layout.fragment_badge_card;
    public static final int fragment_badge_deletion = R.layout.fragment_badge_deletion;
    public static final int fragment_badge_empty_view = R.layout.fragment_badge_empty_view;
    public static final int fragment_badge_recovery = R.layout.fragment_badge_recovery;
    public static final int fragment_device_provision_enroll_phone = R.layout.fragment_device_provision_enroll_phone;
    public static final int fragment_device_provision_get_code = R.layout.fragment_device_provision_get_code;
    public static final int fragment_faq = R.layout.fragment_faq;
    public static final int fragment_inbox = R.layout.fragment_inbox;
    public static final int fragment_inbox_view_pager = R.layout.fragment_inbox_view_pager;
    public static final int fragment_location_restriction = R.layout.fragment_location_restriction;
    public static final int fragment_manage_passcode = R.layout.fragment_manage_passcode;
    public static final int fragment_no_scanner_history = R.layout.fragment_no_scanner_history;
    public static final int fragment_qr_code_scanner = R.layout.fragment_qr_code_scanner;
    public static final int fragment_usher_code_validation_valid = R.layout.fragment_usher_code_validation_valid;
    public static final int fragment_usher_loading = R.layout.fragment_usher_loading;
    /**
     * The item_ ids start here; for RecyclerView rows, inflate them with the parent and
     * attachToRoot set to false, so the row keeps its layout params and is not added to the parent
     * twice.
     */
    public static final int item_badge_deletion = R.layout.item_badge_deletion;
    public static final int item_badge_detail_default = R.layout.item_badge_detail_default;
    public static final int item_badge_detail_delete_badge_button = R.layout.item_badge_detail_delete_badge_button;
    public static final int item_badge_detail_expandable = R.layout.item_badge_detail_expandable;
    public static final int item_badge_detail_header = R.layout.item_badge_detail_header;
    public static final int item_badge_detail_privacy_policy_term_of_use = R.layout.item_badge_detail_privacy_policy_term_of_use;
    public static final int item_badge_detail_totp_code = R.layout.item_badge_detail_totp_code;
    public static final int item_badge_detail_usher_code_qr_code = R.layout.item_badge_detail_usher_code_qr_code;
    public static final int item_badge_detail_validate_badge_code_button = R.layout.item_badge_detail_validate_badge_code_button;
    public static final int item_badge_picker = R.layout.item_badge_picker;
    public static final int item_badge_reorder = R.layout.item_badge_reorder;
    public static final int item_badge_require_passcode = R.layout.item_badge_require_passcode;
    public static final int item_badge_require_passcode_group = R.layout.item_badge_require_passcode_group;
    public static final int item_country = R.layout.item_country;
    public static final int item_device_group = R.layout.item_device_group;
    public static final int item_device_model = R.layout.item_device_model;
    public static final int item_empty_server = R.layout.item_empty_server;
    /**
     * The item_favorite_key_ variants are separate files. KeyNameViewHolder looks up tv_key_name
     * and iv_key_color by id, so any layout it is given must define both, or those fields end up
     * null.
     */
    public static final int item_favorite_key_default = R.layout.item_favorite_key_default;
    public static final int item_favorite_key_elevator = R.layout.item_favorite_key_elevator;
    public static final int item_favorite_key_garage = R.layout.item_favorite_key_garage;
    public static final int item_inbox_entity = R.layout.item_inbox_entity;
    public static final int item_inbox_option = R.layout.item_inbox_option;
    public static final int item_key_favorite = R.layout.item_key_favorite;
    public static final int item_passcode_digit = R.layout.item_passcode_digit;
    public static final int item_scanner_history = R.layout.item_scanner_history;
    public static final int item_server_url_entity = R.layout.item_server_url_entity;
    public static final int item_universal_data_scanner_result = R.layout.item_universal_data_scanner_result;
    /**
     * The key_widget_ layouts are meant for RemoteViews, which inflates only the view classes it
     * supports, so these layouts must stay within that set.
     */
    public static final int key_widget_favorite_list = R.layout.key_widget_favorite_list;
    public static final int key_widget_single = R.layout.key_widget_single;
    public static final int settings_report_a_problem = R.layout.settings_report_a_problem;

}
