/*
 * Holds a flat table of int identifiers for string entries: one public static final field per
 * entry, with no methods and no mutable state. Most fields get their value in the declaration,
 * which makes them compile-time constants that any class reading them copies into its own
 * bytecode. The rest are blank finals that get their value in the static block below, so readers
 * fetch them at run time once this class is initialized. Across both kinds the values rise
 * strictly in declaration order, so the static block's assignments fill gaps in the declared
 * sequence and no two fields share a value.
 */
package app.res.ids;

/**
 * Declared final, so no subclass can hide these fields. Every member is static, so callers reach
 * the values through the class name and an instance would carry no data.
 */
public final class StringIds {
  /**
   * The run from here to abc_toolbar_collapse_description is contiguous: 39 fields hold 2131820544
   * through 2131820582, each one higher than the last. access_denied, assigned in the static
   * block, carries the run on to 2131820583 and access_granted to 2131820584.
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
  public static final int abc_menu_alt_shortcut_label = 2131820564;
  public static final int abc_menu_ctrl_shortcut_label = 2131820565;
  public static final int abc_menu_delete_shortcut_label = 2131820566;
  public static final int abc_menu_enter_shortcut_label = 2131820567;
  public static final int abc_menu_function_shortcut_label = 2131820568;
  public static final int abc_menu_meta_shortcut_label = 2131820569;
  public static final int abc_menu_shift_shortcut_label = 2131820570;
  public static final int abc_menu_space_shortcut_label = 2131820571;
  public static final int abc_menu_sym_shortcut_label = 2131820572;
  public static final int abc_prepend_shortcut_label = 2131820573;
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
   * Blank final with no initializer. The compiler requires the static block to assign it exactly
   * once, and since it is not a constant variable it cannot be a switch case label, unlike the
   * initialized fields around it.
   */
  public static final int access_denied;
  public static final int access_granted;
  /**
   * app_name gets 2131820593 in the static block. Between access_granted (2131820584) and
   * app_name, the values 2131820585 through 2131820592 have no field in this class.
   */
  public static final int app_name;
  public static final int appbar_scrolling_view_behavior = 2131820594;
  public static final int application_id = 2131820595;
  /**
   * approve is 2131820596, directly after application_id (2131820595), although one is set here
   * and the other in the static block.
   */
  public static final int approve;
  public static final int badge_condition_not_met;
  public static final int beacon_action_notification;
  public static final int beacon_message_notification;
  public static final int bottom_sheet_behavior = 2131820618;
  public static final int character_counter_content_description = 2131820625;
  public static final int character_counter_pattern = 2131820626;
  /**
   * The chuck fields form one consecutive run, 2131820627 through 2131820653. Together with the
   * two character_counter fields just above, the unbroken stretch starts at 2131820625. The next
   * value, 2131820658, leaves 2131820654 through 2131820657 unassigned here.
   */
  public static final int chuck_body_content_truncated = 2131820627;
  public static final int chuck_body_omitted = 2131820628;
  public static final int chuck_body_unexpected_eof = 2131820629;
  public static final int chuck_browse_sql_database = 2131820630;
  public static final int chuck_clear = 2131820631;
  public static final int chuck_duration = 2131820632;
  public static final int chuck_method = 2131820633;
  public static final int chuck_name = 2131820634;
  public static final int chuck_no = 2131820635;
  public static final int chuck_notification_title = 2131820636;
  public static final int chuck_overview = 2131820637;
  public static final int chuck_protocol = 2131820638;
  public static final int chuck_request = 2131820639;
  public static final int chuck_request_size = 2131820640;
  public static final int chuck_request_time = 2131820641;
  public static final int chuck_response = 2131820642;
  public static final int chuck_response_size = 2131820643;
  public static final int chuck_response_time = 2131820644;
  public static final int chuck_search = 2131820645;
  public static final int chuck_share = 2131820646;
  public static final int chuck_share_as_curl = 2131820647;
  public static final int chuck_share_as_text = 2131820648;
  public static final int chuck_ssl = 2131820649;
  public static final int chuck_status = 2131820650;
  public static final int chuck_total_size = 2131820651;
  public static final int chuck_url = 2131820652;
  public static final int chuck_yes = 2131820653;
  /**
   * Eighteen consecutive values, 2131820658 through 2131820675, run from here to
   * common_signin_button_text_long. computer_unlock, set to 2131820676 in the static block,
   * extends the run by one.
   */
  public static final int common_google_play_services_enable_button = 2131820658;
  public static final int common_google_play_services_enable_text = 2131820659;
  public static final int common_google_play_services_enable_title = 2131820660;
  public static final int common_google_play_services_install_button = 2131820661;
  public static final int common_google_play_services_install_text = 2131820662;
  public static final int common_google_play_services_install_title = 2131820663;
  public static final int common_google_play_services_notification_channel_name = 2131820664;
  public static final int common_google_play_services_notification_ticker = 2131820665;
  public static final int common_google_play_services_unknown_issue = 2131820666;
  public static final int common_google_play_services_unsupported_text = 2131820667;
  public static final int common_google_play_services_update_button = 2131820668;
  public static final int common_google_play_services_update_text = 2131820669;
  public static final int common_google_play_services_update_title = 2131820670;
  public static final int common_google_play_services_updating_text = 2131820671;
  public static final int common_google_play_services_wear_update_text = 2131820672;
  public static final int common_open_on_phone = 2131820673;
  public static final int common_signin_button_text = 2131820674;
  public static final int common_signin_button_text_long = 2131820675;
  public static final int computer_unlock;
  public static final int confirm;
  /**
   * define_rxlocation (2131820696) sits between confirm (2131820681) and denied (2131820702), both
   * from the static block. This shows how declared and deferred values interleave by value as well
   * as by position.
   */
  public static final int define_rxlocation = 2131820696;
  public static final int denied;
  public static final int deny;
  /**
   * The step from deny (2131820703) to this field (2131820817) is the widest in the class, with
   * 113 values in between and no field for any of them.
   */
  public static final int expand_button_title = 2131820817;
  public static final int fab_transformation_scrim_behavior = 2131820818;
  public static final int fab_transformation_sheet_behavior = 2131820819;
  public static final int fcm_fallback_notification_channel_label = 2131820825;
  /**
   * The fingerprint entries run from 2131820828 to 2131820838 without a break.
   * fingerprint_not_recognized then skips 2131820839, and fingerprints skips 2131820841.
   */
  public static final int fingerprint_acquired_imager_dirty = 2131820828;
  public static final int fingerprint_acquired_insufficient = 2131820829;
  public static final int fingerprint_acquired_partial = 2131820830;
  public static final int fingerprint_acquired_too_fast = 2131820831;
  public static final int fingerprint_acquired_too_slow = 2131820832;
  public static final int fingerprint_error_canceled = 2131820833;
  public static final int fingerprint_error_hw_not_available = 2131820834;
  public static final int fingerprint_error_lockout = 2131820835;
  public static final int fingerprint_error_no_space = 2131820836;
  public static final int fingerprint_error_timeout = 2131820837;
  public static final int fingerprint_error_unable_to_process = 2131820838;
  public static final int fingerprint_not_recognized = 2131820840;
  public static final int fingerprints = 2131820842;
  public static final int gcm_fallback_notification_channel_label = 2131820848;
  public static final int google_maps_key = 2131820855;
  public static final int granted;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820858;
  public static final int inbox_notification;
  /**
   * Ten library_rxlocation fields hold the consecutive values 2131820892 through 2131820901.
   */
  public static final int library_rxlocation_author = 2131820892;
  public static final int library_rxlocation_authorWebsite = 2131820893;
  public static final int library_rxlocation_classPath = 2131820894;
  public static final int library_rxlocation_isOpenSource = 2131820895;
  public static final int library_rxlocation_libraryDescription = 2131820896;
  public static final int library_rxlocation_libraryName = 2131820897;
  public static final int library_rxlocation_libraryVersion = 2131820898;
  public static final int library_rxlocation_libraryWebsite = 2131820899;
  public static final int library_rxlocation_licenseId = 2131820900;
  public static final int library_rxlocation_repositoryLink = 2131820901;
  public static final int location_and_beacon_configuration = 2131820906;
  public static final int location_permission_denied = 2131820907;
  public static final int log = 2131820935;
  public static final int logical_access_notification;
  public static final int logical_access_notification_result;
  public static final int login_request;
  public static final int mtrl_chip_close_icon_content_description = 2131820953;
  public static final int my_current_location = 2131820955;
  public static final int notification_category = 2131820974;
  public static final int open = 2131820980;
  public static final int password_toggle_content_description = 2131820992;
  public static final int path_password_eye = 2131820993;
  public static final int path_password_eye_mask_strike_through = 2131820994;
  public static final int path_password_eye_mask_visible = 2131820995;
  public static final int path_password_strike_through = 2131820996;
  public static final int permission_rationale_location = 2131820998;
  public static final int permission_required_toast = 2131820999;
  /**
   * The preference entries from here to pref_write_log_to_file cover 2131821007 through
   * 2131821024, 18 consecutive values. Five of them are blank finals set in the static block and
   * thirteen are set inline, so a change to this group touches both places.
   */
  public static final int pref_key_beacon_min_time_interval;
  public static final int pref_key_category_beacon = 2131821008;
  public static final int pref_key_category_location = 2131821009;
  public static final int pref_key_location_always_tracking;
  public static final int pref_key_location_min_distance;
  public static final int pref_key_location_min_time_interval;
  public static final int pref_key_show_beacon_log = 2131821013;
  public static final int pref_key_show_http_log = 2131821014;
  public static final int pref_summary_show_beacon_log = 2131821015;
  public static final int pref_summary_show_http_log = 2131821016;
  public static final int pref_title_beacon = 2131821017;
  public static final int pref_title_location = 2131821018;
  public static final int pref_title_mini_distance = 2131821019;
  public static final int pref_title_mini_time_interval = 2131821020;
  public static final int pref_title_mini_time_interval_to_trigger_exit_event = 2131821021;
  public static final int pref_title_show_beacon_log = 2131821022;
  public static final int pref_title_show_http_log = 2131821023;
  /**
   * pref_write_log_to_file closes the preference run at 2131821024. reply, assigned 2131821043,
   * leaves 2131821025 through 2131821042 without a field here.
   */
  public static final int pref_write_log_to_file;
  public static final int reply;
  public static final int search_menu_title = 2131821064;
  public static final int status_bar_notification_info_overflow = 2131821086;
  public static final int summary_collapsed_preference_list = 2131821089;
  /**
   * usher_location_tracking_is_on (2131821129) sits directly below v7_preference_off (2131821130),
   * so the static block and the inline initializers again meet with no gap.
   */
  public static final int usher_location_tracking_is_on;
  public static final int v7_preference_off = 2131821130;
  public static final int v7_preference_on = 2131821131;
  public static final int vpn_login_approval;

  // Assigned at class initialization so the values are not inlined as compile-time constants.
  static {
    // The assignments follow the declaration order of the blank finals. Reading any of these
    // fields from another class first runs this whole block. A new value must keep the ascending
    // order only if that order is to hold, since the compiler does not check it.
    access_denied = 2131820583;
    access_granted = 2131820584;
    app_name = 2131820593;
    approve = 2131820596;
    badge_condition_not_met = 2131820600;
    beacon_action_notification = 2131820615;
    beacon_message_notification = 2131820616;
    computer_unlock = 2131820676;
    confirm = 2131820681;
    denied = 2131820702;
    deny = 2131820703;
    granted = 2131820857;
    inbox_notification = 2131820867;
    logical_access_notification = 2131820937;
    logical_access_notification_result = 2131820938;
    login_request = 2131820939;
    // These four preference keys fill 2131821007 and 2131821010 through 2131821012, the slots that
    // the inline pref_key_category fields (2131821008 and 2131821009) leave open.
    pref_key_beacon_min_time_interval = 2131821007;
    pref_key_location_always_tracking = 2131821010;
    pref_key_location_min_distance = 2131821011;
    pref_key_location_min_time_interval = 2131821012;
    pref_write_log_to_file = 2131821024;
    reply = 2131821043;
    usher_location_tracking_is_on = 2131821129;
    // At 2131821142, vpn_login_approval is the largest value in the class. The inline fields stop
    // at v7_preference_on, 2131821131.
    vpn_login_approval = 2131821142;
  }
}
