package app.res.drawable;

/** Drawable resources */
public final class DrawableIds
{



	/** Drawable resource */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
	/** Drawable resource */
	public static final int abc_action_bar_item_background_material = 2131230727;
	/** Drawable resource */
	public static final int abc_btn_borderless_material = 2131230728;
	/** Drawable resource */
	public static final int abc_btn_check_material = 2131230729;
	/** Drawable resource */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
	/** Drawable resource */
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
	/** Drawable resource */
	public static final int abc_btn_colored_material = 2131230732;
	/** Drawable resource */
	public static final int abc_btn_default_mtrl_shape = 2131230733;
	/** Drawable resource */
	public static final int abc_btn_radio_material = 2131230734;
	/** Drawable resource */
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
	/** Drawable resource */
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
	/** Drawable resource */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
	/** Drawable resource */
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
	/** Drawable resource */
	public static final int abc_cab_background_internal_bg = 2131230739;
	/** Drawable resource */
	public static final int abc_cab_background_top_material = 2131230740;
	/** Drawable resource */
	public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
	/** Drawable resource */
	public static final int abc_control_background_material = 2131230742;
	/** Drawable resource */
	public static final int abc_dialog_material_background = 2131230743;
	/** Drawable resource */
	public static final int abc_edit_text_material = 2131230744;
	/** Drawable resource */
	public static final int abc_ic_ab_back_material = 2131230745;
	/** Drawable resource */
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
	/** Drawable resource */
	public static final int abc_ic_clear_material = 2131230747;
	/** Drawable resource */
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
	/** Drawable resource */
	public static final int abc_ic_go_search_api_material = 2131230749;
	/** Drawable resource */
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
	/** Drawable resource */
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
	/** Drawable resource */
	public static final int abc_ic_menu_overflow_material = 2131230752;
	/** Drawable resource */
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
	/** Drawable resource */
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
	/** Drawable resource */
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
	/** Drawable resource */
	public static final int abc_ic_search_api_material = 2131230756;
	/** Drawable resource */
	public static final int abc_ic_star_black_16dp = 2131230757;
	/** Drawable resource */
	public static final int abc_ic_star_black_36dp = 2131230758;
	/** Drawable resource */
	public static final int abc_ic_star_black_48dp = 2131230759;
	/** Drawable resource */
	public static final int abc_ic_star_half_black_16dp = 2131230760;
	/** Drawable resource */
	public static final int abc_ic_star_half_black_36dp = 2131230761;
	/** Drawable resource */
	public static final int abc_ic_star_half_black_48dp = 2131230762;
	/** Drawable resource */
	public static final int abc_ic_voice_search_api_material = 2131230763;
	/** Drawable resource */
	public static final int abc_item_background_holo_dark = 2131230764;
	/** Drawable resource */
	public static final int abc_item_background_holo_light = 2131230765;
	/** Drawable resource */
	public static final int abc_list_divider_material = 2131230766;
	/** Drawable resource */
	public static final int abc_list_divider_mtrl_alpha = 2131230767;
	/** Drawable resource */
	public static final int abc_list_focused_holo = 2131230768;
	/** Drawable resource */
	public static final int abc_list_longpressed_holo = 2131230769;
	/** Drawable resource */
	public static final int abc_list_pressed_holo_dark = 2131230770;
	/** Drawable resource */
	public static final int abc_list_pressed_holo_light = 2131230771;
	/** Drawable resource */
	public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
	/** Drawable resource */
	public static final int abc_list_selector_background_transition_holo_light = 2131230773;
	/** Drawable resource */
	public static final int abc_list_selector_disabled_holo_dark = 2131230774;
	/** Drawable resource */
	public static final int abc_list_selector_disabled_holo_light = 2131230775;
	/** Drawable resource */
	public static final int abc_list_selector_holo_dark = 2131230776;
	/** Drawable resource */
	public static final int abc_list_selector_holo_light = 2131230777;
	/** Drawable resource */
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
	/** Drawable resource */
	public static final int abc_popup_background_mtrl_mult = 2131230779;
	/** Drawable resource */
	public static final int abc_ratingbar_indicator_material = 2131230780;
	/** Drawable resource */
	public static final int abc_ratingbar_material = 2131230781;
	/** Drawable resource */
	public static final int abc_ratingbar_small_material = 2131230782;
	/** Drawable resource */
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
	/** Drawable resource */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
	/** Drawable resource */
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
	/** Drawable resource */
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
	/** Drawable resource */
	public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
	/** Drawable resource */
	public static final int abc_seekbar_thumb_material = 2131230788;
	/** Drawable resource */
	public static final int abc_seekbar_tick_mark_material = 2131230789;
	/** Drawable resource */
	public static final int abc_seekbar_track_material = 2131230790;
	/** Drawable resource */
	public static final int abc_spinner_mtrl_am_alpha = 2131230791;
	/** Drawable resource */
	public static final int abc_spinner_textfield_background_material = 2131230792;
	/** Drawable resource */
	public static final int abc_switch_thumb_material = 2131230793;
	/** Drawable resource */
	public static final int abc_switch_track_mtrl_alpha = 2131230794;
	/** Drawable resource */
	public static final int abc_tab_indicator_material = 2131230795;
	/** Drawable resource */
	public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
	/** Drawable resource */
	public static final int abc_text_cursor_material = 2131230797;
	/** Drawable resource */
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
	/** Drawable resource */
	public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
	/** Drawable resource */
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
	/** Drawable resource */
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
	/** Drawable resource */
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
	/** Drawable resource */
	public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
	/** Drawable resource */
	public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
	/** Drawable resource */
	public static final int abc_textfield_default_mtrl_alpha = 2131230805;
	/** Drawable resource */
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
	/** Drawable resource */
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
	/** Drawable resource */
	public static final int abc_textfield_search_material = 2131230808;
	/** Drawable resource */
	public static final int abc_vector_test = 2131230809;
	/** Drawable resource */
	public static final int avd_hide_password = 2131230813;
	/** Drawable resource */
	public static final int avd_show_password = 2131230814;
	/** Drawable resource */
	public static final int chuck_ic_delete_white_24dp;
	/** Drawable resource */
	public static final int chuck_ic_https_grey_24dp = 2131230828;
	/** Drawable resource */
	public static final int chuck_ic_notification_white_24dp;
	/** Drawable resource */
	public static final int chuck_ic_search_white_24dp = 2131230830;
	/** Drawable resource */
	public static final int chuck_ic_share_white_24dp = 2131230831;
	/** Drawable resource */
	public static final int design_bottom_navigation_item_background = 2131230856;
	/** Drawable resource */
	public static final int design_fab_background = 2131230857;
	/** Drawable resource */
	public static final int design_ic_visibility = 2131230858;
	/** Drawable resource */
	public static final int design_ic_visibility_off = 2131230859;
	/** Drawable resource */
	public static final int design_password_eye = 2131230860;
	/** Drawable resource */
	public static final int design_snackbar_background = 2131230861;
	/** Drawable resource */
	public static final int ic_mtrl_chip_checked_black = 2131230886;
	/** Drawable resource */
	public static final int ic_mtrl_chip_checked_circle = 2131230887;
	/** Drawable resource */
	public static final int ic_mtrl_chip_close_circle = 2131230888;
	/** Drawable resource */
	public static final int mtrl_snackbar_background = 2131230959;
	/** Drawable resource */
	public static final int mtrl_tabs_default_indicator = 2131230960;
	/** Drawable resource */
	public static final int navigation_empty_icon = 2131230961;
	/** Drawable resource */
	public static final int notification_action_background = 2131230965;
	/** Drawable resource */
	public static final int notification_bg = 2131230967;
	/** Drawable resource */
	public static final int notification_bg_low = 2131230968;
	/** Drawable resource */
	public static final int notification_bg_low_normal = 2131230969;
	/** Drawable resource */
	public static final int notification_bg_low_pressed = 2131230970;
	/** Drawable resource */
	public static final int notification_bg_normal = 2131230971;
	/** Drawable resource */
	public static final int notification_bg_normal_pressed = 2131230972;
	/** Drawable resource */
	public static final int notification_icon_background = 2131230973;
	/** Drawable resource */
	public static final int notification_template_icon_bg = 2131230974;
	/** Drawable resource */
	public static final int notification_template_icon_low_bg = 2131230975;
	/** Drawable resource */
	public static final int notification_tile_bg = 2131230976;
	/** Drawable resource */
	public static final int notify_panel_notification_icon_bg = 2131230977;
	/** Drawable resource */
	public static final int tooltip_frame_dark = 2131231031;
	/** Drawable resource */
	public static final int tooltip_frame_light = 2131231032;

	static {
		// This field is declared without a value, so Java requires it to be assigned exactly once
		// here. Deleting this line or assigning it a second time stops the class from compiling.
		// Because the value is set in a static initializer rather than in the declaration, the
		// field is not a compile-time constant. Other classes therefore read it when this class
		// initializes instead of copying the number into their own code, and it cannot be used as
		// a case label in a switch. The value 2131230827 sits one below chuck_ic_https_grey_24dp
		// (2131230828), which keeps the ids in the same ascending order as the names above.
		chuck_ic_delete_white_24dp = 2131230827;
		// The same blank-final rule applies here: exactly one assignment, made inside this static
		// block. 2131230829 falls between chuck_ic_https_grey_24dp (2131230828) and
		// chuck_ic_search_white_24dp (2131230830). Changing it to a number already held by another
		// field would compile without complaint, because nothing in this class checks that ids are
		// unique. Like the field above, this one is not a compile-time constant, so it is not
		// allowed as a switch case label.
		chuck_ic_notification_white_24dp = 2131230829;
	}
}
