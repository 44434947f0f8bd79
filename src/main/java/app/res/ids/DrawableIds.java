/*
 * Holds named int ids for drawable resources so other code can refer to a drawable by field rather
 * than by a bare number. Most ids are compile-time constants with an initializer, while four are
 * blank finals set in the static block at the end, which changes how other classes see them. The
 * class has no behaviour beyond these values.
 */
package app.res.ids;

/**
 * Being final blocks subclassing; no constructor is declared, so Java supplies a public
 * no-argument one, and an instance would carry nothing since every field is static.
 */
public final class DrawableIds {
  /**
   * From here through abc_vector_test the values rise by exactly one per field: 2131230726 here
   * and 2131230809 there span 84 ids, matching the 84 abc_ fields, so this block has no gaps.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  
  public static final int abc_action_bar_item_background_material = 2131230727;
  
  public static final int abc_btn_borderless_material = 2131230728;
  
  public static final int abc_btn_check_material = 2131230729;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  
  public static final int abc_btn_colored_material = 2131230732;
  
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  
  public static final int abc_btn_radio_material = 2131230734;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  
  public static final int abc_cab_background_internal_bg = 2131230739;
  
  public static final int abc_cab_background_top_material = 2131230740;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  
  public static final int abc_control_background_material = 2131230742;
  
  public static final int abc_dialog_material_background = 2131230743;
  
  public static final int abc_edit_text_material = 2131230744;
  
  public static final int abc_ic_ab_back_material = 2131230745;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
  
  public static final int abc_ic_clear_material = 2131230747;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
  
  public static final int abc_ic_go_search_api_material = 2131230749;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_menu_overflow_material = 2131230752;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
  
  public static final int abc_ic_search_api_material = 2131230756;
  
  public static final int abc_ic_star_black_16dp = 2131230757;
  
  public static final int abc_ic_star_black_36dp = 2131230758;
  
  public static final int abc_ic_star_black_48dp = 2131230759;
  
  public static final int abc_ic_star_half_black_16dp = 2131230760;
  
  public static final int abc_ic_star_half_black_36dp = 2131230761;
  
  public static final int abc_ic_star_half_black_48dp = 2131230762;
  
  public static final int abc_ic_voice_search_api_material = 2131230763;
  
  public static final int abc_item_background_holo_dark = 2131230764;
  
  public static final int abc_item_background_holo_light = 2131230765;
  
  public static final int abc_list_divider_material = 2131230766;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230767;
  
  public static final int abc_list_focused_holo = 2131230768;
  
  public static final int abc_list_longpressed_holo = 2131230769;
  
  public static final int abc_list_pressed_holo_dark = 2131230770;
  
  public static final int abc_list_pressed_holo_light = 2131230771;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230773;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230774;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230775;
  
  public static final int abc_list_selector_holo_dark = 2131230776;
  
  public static final int abc_list_selector_holo_light = 2131230777;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  
  public static final int abc_popup_background_mtrl_mult = 2131230779;
  
  public static final int abc_ratingbar_indicator_material = 2131230780;
  
  public static final int abc_ratingbar_material = 2131230781;
  
  public static final int abc_ratingbar_small_material = 2131230782;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
  
  public static final int abc_seekbar_thumb_material = 2131230788;
  
  public static final int abc_seekbar_tick_mark_material = 2131230789;
  
  public static final int abc_seekbar_track_material = 2131230790;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230791;
  
  public static final int abc_spinner_textfield_background_material = 2131230792;
  
  public static final int abc_switch_thumb_material = 2131230793;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  
  public static final int abc_tab_indicator_material = 2131230795;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  
  public static final int abc_text_cursor_material = 2131230797;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_search_material = 2131230808;
  
  public static final int abc_vector_test = 2131230809;
  
  /**
   * After abc_vector_test (2131230809) the sequence jumps to 2131230813, so ids in this table are
   * not contiguous overall and one id cannot be derived from another by adding an offset.
   */
  public static final int avd_hide_password = 2131230813;
  
  public static final int avd_show_password = 2131230814;
  
  /**
   * No initializer here: btn_approve, btn_deny, ic_location_on_white_24dp and icon_notification
   * are blank finals that Java requires to be assigned exactly once, which the static block does.
   * Because they are not constant variables, other classes read them at run time instead of
   * copying the number in, and they cannot serve as case labels in a switch.
   */
  public static final int btn_approve;
  
  public static final int btn_deny;
  
  /**
   * Its value 2131230884 sits well above the chuck_ ids declared after it, so declaration order
   * does not follow numeric order here.
   */
  public static final int ic_location_on_white_24dp;
  
  /**
   * The chuck_ ids run from 2131230827 to 2131230831 with no gaps.
   */
  public static final int chuck_ic_delete_white_24dp = 2131230827;
  
  public static final int chuck_ic_https_grey_24dp = 2131230828;
  
  public static final int chuck_ic_notification_white_24dp = 2131230829;
  
  public static final int chuck_ic_search_white_24dp = 2131230830;
  
  public static final int chuck_ic_share_white_24dp = 2131230831;
  
  /**
   * The common_ ids continue one by one from 2131230832 to 2131230850, nineteen values for the
   * nineteen fields.
   */
  public static final int common_full_open_on_phone = 2131230832;
  
  public static final int common_google_signin_btn_icon_dark = 2131230833;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131230834;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131230835;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230836;
  
  public static final int common_google_signin_btn_icon_disabled = 2131230837;
  
  public static final int common_google_signin_btn_icon_light = 2131230838;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131230839;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131230840;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230841;
  
  public static final int common_google_signin_btn_text_dark = 2131230842;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131230843;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131230844;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230845;
  
  public static final int common_google_signin_btn_text_disabled = 2131230846;
  
  public static final int common_google_signin_btn_text_light = 2131230847;
  
  public static final int common_google_signin_btn_text_light_focused = 2131230848;
  
  public static final int common_google_signin_btn_text_light_normal = 2131230849;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131230850;
  
  /**
   * Another gap precedes this block: 2131230850 is followed by 2131230856.
   */
  public static final int design_bottom_navigation_item_background = 2131230856;
  
  public static final int design_fab_background = 2131230857;
  
  public static final int design_ic_visibility = 2131230858;
  
  public static final int design_ic_visibility_off = 2131230859;
  
  public static final int design_password_eye = 2131230860;
  
  public static final int design_snackbar_background = 2131230861;
  
  public static final int googleg_disabled_color_18 = 2131230870;
  
  public static final int googleg_standard_color_18 = 2131230871;
  
  /**
   * The fourth blank final; its value 2131230911 lies above ic_arrow_down_24dp, the three
   * ic_mtrl_chip ids and icon_beacon that follow it, another spot where placement and numeric
   * order part.
   */
  public static final int icon_notification;
  
  public static final int ic_arrow_down_24dp = 2131230878;
  
  public static final int ic_mtrl_chip_checked_black = 2131230886;
  
  public static final int ic_mtrl_chip_checked_circle = 2131230887;
  
  public static final int ic_mtrl_chip_close_circle = 2131230888;
  
  /**
   * An ordinary constant with an initializer, unlike icon_notification above, so another class
   * reading it gets the value copied in and does not force DrawableIds to initialize.
   */
  public static final int icon_beacon = 2131230900;
  
  /**
   * Jumps from icon_beacon's 2131230900 to 2131230959.
   */
  public static final int mtrl_snackbar_background = 2131230959;
  
  public static final int mtrl_tabs_default_indicator = 2131230960;
  
  public static final int navigation_empty_icon = 2131230961;
  
  /**
   * This is 2131230965 and notification_bg is 2131230967, so one id between them has no field in
   * this table.
   */
  public static final int notification_action_background = 2131230965;
  
  /**
   * From here through notify_panel_notification_icon_bg the ids run 2131230967 to 2131230977
   * without a gap, eleven values for eleven fields.
   */
  public static final int notification_bg = 2131230967;
  
  public static final int notification_bg_low = 2131230968;
  
  public static final int notification_bg_low_normal = 2131230969;
  
  public static final int notification_bg_low_pressed = 2131230970;
  
  public static final int notification_bg_normal = 2131230971;
  
  public static final int notification_bg_normal_pressed = 2131230972;
  
  public static final int notification_icon_background = 2131230973;
  
  public static final int notification_template_icon_bg = 2131230974;
  
  public static final int notification_template_icon_low_bg = 2131230975;
  
  public static final int notification_tile_bg = 2131230976;
  
  public static final int notify_panel_notification_icon_bg = 2131230977;
  
  /**
   * This and the two tooltip_frame ids (2131231031, 2131231032) carry the largest values in the
   * table.
   */
  public static final int preference_list_divider_material = 2131231012;
  
  public static final int tooltip_frame_dark = 2131231031;
  
  public static final int tooltip_frame_light = 2131231032;

  static {
    // These four assignments are the only writes to the blank finals. Static initializers run in
    // textual order, so a static initializer placed above this block that read one of them would
    // get 0.
    btn_approve = 2131230820;
    btn_deny = 2131230821;
    ic_location_on_white_24dp = 2131230884;
    // Removing any of these lines leaves a blank final unassigned, which Java rejects at compile
    // time.
    icon_notification = 2131230911;
  }
}
