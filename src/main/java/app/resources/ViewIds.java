/*
 * Maps names to fixed int ids, one public static final int field per name, which other code reads
 * as ViewIds.NAME; the class has no methods and no mutable state. Fields given a value in their
 * own declaration are compile-time constants: they are copied into calling classes when those
 * compile, and they may be used as switch case labels. Blank finals get their values in the static
 * block at the end, which the JVM runs once, when the class is initialized. Fields are declared in
 * character-code order of their names. In that order the values of both kinds rise together from
 * 2131361792 to 2131362415, mostly in steps of one but not throughout.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, so no subclass can add or hide ids. It declares no
 * constructor, so Java supplies a public no-argument one, but every member is static and is
 * reached through the class name; for example, ViewIds.title yields 2131362303. Each field is
 * final and is set exactly once, either in its declaration or in the static block. Class
 * initialization is synchronized by the JVM, so any thread that reads a field afterwards sees the
 * same value.
 */
public final class ViewIds {

    /**
     * ALT opens the table with the lowest value, 2131361792. It is static, final, of type int and
     * set from a literal, which makes it a constant variable. javac copies 2131361792 into each
     * class that reads ViewIds.ALT, so editing the number here does not reach such a class until
     * that class is recompiled too. The same holds for every field that carries its value in its
     * declaration, and it is what allows these fields to appear as case labels or annotation
     * values.
     */
    public static final int ALT = 2131361792;

    /**
     * Here the step is one: CTRL is 2131361793, which is ALT plus one. The fields that follow keep
     * that step up to action0 at 2131361803. This is only a property of the literals as written;
     * nothing in the class computes one id from another.
     */
    public static final int CTRL = 2131361793;

    public static final int CropOverlayView = 2131361794;

    public static final int CropProgressBar = 2131361795;

    public static final int FUNCTION = 2131361796;

    /**
     * Names keep their mixed case and underscores exactly as written, and Java compares them
     * case-sensitively. So ImageView_image (2131361797) and image (2131362036) are separate fields
     * with different values. Declaration order follows character codes, in which upper-case
     * letters sort before lower-case ones. That is why ALT through SYM come before accelerate, and
     * why action0 precedes action_bar ('0' sorts before '_').
     */
    public static final int ImageView_image = 2131361797;

    public static final int META = 2131361798;

    public static final int SHIFT = 2131361799;

    public static final int SYM = 2131361800;

    public static final int accelerate = 2131361801;

    public static final int accelerateDecelerate = 2131361802;

    public static final int action0 = 2131361803;

    /**
     * This is a blank final: it has no value here and receives 2131361804 in the static block.
     * That places it between action0 (2131361803) and action_bar (2131361805). It is not a
     * constant variable, so writing case ViewIds.action_backup in a switch fails to compile with a
     * constant-expression error, and callers do not get a copy of the value. Every read goes
     * through the field, and the first such read makes the JVM initialize ViewIds.
     */
    public static final int action_backup;

    public static final int action_bar = 2131361805;

    public static final int action_bar_activity_content = 2131361806;

    public static final int action_bar_container = 2131361807;

    public static final int action_bar_root = 2131361808;

    public static final int action_bar_spinner = 2131361809;

    public static final int action_bar_subtitle = 2131361810;

    public static final int action_bar_title = 2131361811;

    public static final int action_clear = 2131361812;

    /**
     * action_clear_all takes 2131361813, between action_clear (2131361812) and action_container
     * (2131361814). This shows that the two kinds of field share one numbering: the values the
     * static block assigns fall in the places the inline literals leave open, so the combined
     * sequence keeps rising in name order.
     */
    public static final int action_clear_all;

    public static final int action_container = 2131361814;

    public static final int action_context_bar = 2131361815;

    public static final int action_delete;

    public static final int action_divider = 2131361817;

    public static final int action_edit;

    public static final int action_edit_favorite_key;

    public static final int action_enable_log = 2131361820;

    public static final int action_image = 2131361821;

    public static final int action_menu_divider = 2131361822;

    public static final int action_menu_presenter = 2131361823;

    public static final int action_mode_bar = 2131361824;

    public static final int action_mode_bar_stub = 2131361825;

    public static final int action_mode_close_button = 2131361826;

    public static final int action_pin_short_cut;

    public static final int action_refresh = 2131361828;

    public static final int action_scan;

    public static final int action_search;

    public static final int action_select_all;

    public static final int action_show_scanner_history;

    public static final int action_text = 2131361833;

    public static final int actions = 2131361834;

    public static final int activity_chooser_view_content = 2131361835;

    public static final int add = 2131361836;

    public static final int adjust_height = 2131361837;

    public static final int adjust_width = 2131361838;

    /**
     * The sequence is not unbroken. alertTitle is 2131361839, but always, the next field, is
     * 2131361841. The distance between two ids therefore cannot be read from their positions in
     * this list, and an id cannot be reached by adding one to the one before it.
     */
    public static final int alertTitle = 2131361839;

    public static final int always = 2131361841;

    public static final int anticipate = 2131361842;

    public static final int anticipateOvershoot = 2131361843;

    public static final int appbar = 2131361844;

    public static final int async = 2131361845;

    public static final int auto = 2131361846;

    public static final int badge_empty_view_fragment = 2131361847;

    public static final int badge_login_layout;

    public static final int beginning = 2131361850;

    public static final int bettermovementmethod_highlight_background_span = 2131361851;

    public static final int blank_btn = 2131361852;

    public static final int blocking = 2131361853;

    public static final int body = 2131361854;

    public static final int bottom = 2131361855;

    public static final int bottom_guideline = 2131361856;

    public static final int bottom_navigation;

    public static final int bottom_navigation_container = 2131361858;

    public static final int bottom_navigation_item_icon = 2131361859;

    public static final int bottom_navigation_item_title = 2131361860;

    public static final int bottom_navigation_notification = 2131361861;

    public static final int bottom_navigation_small_container = 2131361862;

    public static final int bottom_navigation_small_item_icon = 2131361863;

    public static final int bottom_navigation_small_item_title = 2131361864;

    public static final int bounce = 2131361865;

    public static final int browse_sql = 2131361866;

    public static final int btn_action = 2131361867;

    public static final int btn_change_app_passcode;

    public static final int btn_clear;

    public static final int btn_continue;

    public static final int btn_delete_badge = 2131361871;

    public static final int btn_done;

    /**
     * btn_elevator1 to btn_elevator5 take 2131361873 to 2131361877 in the static block, one apart
     * in suffix order. For example, btn_elevator4 is 2131361873 + 3 = 2131361876.
     */
    public static final int btn_elevator1;

    public static final int btn_elevator2;

    public static final int btn_elevator3;

    public static final int btn_elevator4;

    public static final int btn_elevator5;

    public static final int btn_exit;

    public static final int btn_get_badge;

    public static final int btn_get_code;

    public static final int btn_key_name;

    public static final int btn_lane_1_in;

    public static final int btn_lane_2_in;

    public static final int btn_lane_2_out;

    public static final int btn_lane_3_out;

    public static final int btn_login;

    public static final int btn_negative;

    /**
     * btn_num_0 to btn_num_9 receive 2131361889 to 2131361898, one apart in digit order.
     * Subtracting btn_num_0 from one of them gives its digit; for example, 2131361896 − 2131361889
     * = 7 for btn_num_7. That offset holds only while this run stays consecutive, and because
     * these are blank finals none of them can be a switch case label.
     */
    public static final int btn_num_0;

    public static final int btn_num_1;

    public static final int btn_num_2;

    public static final int btn_num_3;

    public static final int btn_num_4;

    public static final int btn_num_5;

    public static final int btn_num_6;

    public static final int btn_num_7;

    public static final int btn_num_8;

    public static final int btn_num_9;

    public static final int btn_open;

    public static final int btn_positive;

    public static final int btn_positive_one;

    public static final int btn_positive_two;

    public static final int btn_reply;

    public static final int btn_report_problem;

    public static final int btn_resend;

    public static final int btn_reset_passcode;

    public static final int btn_restore;

    public static final int btn_scan_qrcode;

    public static final int btn_send_feedback;

    public static final int btn_terms_of_use;

    public static final int btn_user_validation = 2131361911;

    public static final int btn_verify;

    public static final int buttonPanel = 2131361913;

    public static final int cancel_action = 2131361914;

    public static final int cb_selected;

    public static final int center = 2131361916;

    public static final int centerCrop = 2131361917;

    public static final int centerInside = 2131361918;

    public static final int checkbox = 2131361922;

    public static final int checkbox_do_not_show;

    public static final int checkbox_terms_of_service;

    public static final int chronometer = 2131361925;

    public static final int circular = 2131361926;

    public static final int clear = 2131361927;

    public static final int code = 2131361930;

    public static final int collapseActionView = 2131361931;

    public static final int condition_container;

    public static final int container = 2131361933;

    public static final int content = 2131361934;

    public static final int contentPanel = 2131361935;

    public static final int coordinator = 2131361936;

    public static final int country_name;

    public static final int cropImageView = 2131361938;

    public static final int crop_image_menu_crop = 2131361939;

    public static final int crop_image_menu_flip = 2131361940;

    public static final int crop_image_menu_flip_horizontally = 2131361941;

    public static final int crop_image_menu_flip_vertically = 2131361942;

    public static final int crop_image_menu_rotate_left = 2131361943;

    public static final int crop_image_menu_rotate_right = 2131361944;

    public static final int custom = 2131361945;

    public static final int customPanel = 2131361946;

    public static final int cv_badge;

    public static final int cv_badge_model;

    public static final int cv_key_favorite;

    public static final int cv_key_favorite_edit;

    public static final int dark = 2131361951;

    public static final int decelerate = 2131361952;

    public static final int decor_content_parent = 2131361953;

    public static final int default_activity_button = 2131361954;

    public static final int delete_btn;

    public static final int design_bottom_sheet = 2131361956;

    public static final int design_menu_item_action_area = 2131361957;

    public static final int design_menu_item_action_area_stub = 2131361958;

    public static final int design_menu_item_text = 2131361959;

    public static final int design_navigation_view = 2131361960;

    /**
     * digit1 to digit8 get 2131361961 to 2131361968, eight consecutive values, so digitN equals
     * digit1 + N − 1. For example, digit5 is 2131361961 + 4 = 2131361965. Like the other blank
     * finals, they are only known at run time.
     */
    public static final int digit1;

    public static final int digit2;

    public static final int digit3;

    public static final int digit4;

    public static final int digit5;

    public static final int digit6;

    public static final int digit7;

    public static final int digit8;

    public static final int disableHome = 2131361971;

    public static final int divider1 = 2131361972;

    public static final int divider2 = 2131361973;

    public static final int divider3 = 2131361974;

    public static final int divider4 = 2131361975;

    public static final int divider5 = 2131361976;

    /**
     * divider1 to divider5 carry the literals 2131361972 to 2131361976, but divider6 (2131361977)
     * is a blank final. A switch over these fields can list the first five as case labels but not
     * divider6, which has to be tested with an if instead. Check a field's own declaration, not
     * its name, before relying on it being a constant.
     */
    public static final int divider6;

    public static final int duration = 2131361978;

    public static final int dynamic = 2131361979;

    public static final int edit_query = 2131361980;

    public static final int end = 2131361981;

    public static final int end_padder = 2131361982;

    public static final int enter_btn;

    public static final int et_feedback;

    public static final int et_password;

    public static final int et_phone_number;

    public static final int et_user_name;

    public static final int expand_activities_button = 2131361991;

    public static final int expandable_layout_elevator;

    public static final int expandable_layout_garage;

    public static final int expanded_menu = 2131361994;

    public static final int fastOutLinearIn = 2131361995;

    public static final int fastOutSlowIn = 2131361996;

    public static final int fill = 2131361997;

    /**
     * filled is 2131362000, while fill, just before it, is 2131361997. Here the step between
     * neighbours is three, another place where the numbering is not dense.
     */
    public static final int filled = 2131362000;

    public static final int fitCenter = 2131362001;

    public static final int fixed = 2131362002;

    public static final int fl_access_result;

    public static final int fl_check_box_holder;

    public static final int fl_empty_badge_view;

    public static final int fl_loading;

    public static final int fl_progress_bar;

    public static final int fl_scanner_fragment;

    public static final int fl_top_widget = 2131362009;

    public static final int flag;

    public static final int forever = 2131362011;

    public static final int fragment_container;

    public static final int fragment_no_scanner_history;

    public static final int get_code;

    public static final int get_email;

    public static final int ghost_view = 2131362016;

    public static final int glide_custom_view_target_tag = 2131362017;

    public static final int gone = 2131362018;

    public static final int group_divider = 2131362019;

    public static final int guideline3 = 2131362021;

    public static final int guideline4 = 2131362022;

    public static final int guideline7 = 2131362023;

    public static final int guideline8 = 2131362024;

    public static final int headers = 2131362025;

    public static final int home = 2131362026;

    public static final int homeAsUp = 2131362027;

    public static final int horizontal = 2131362028;

    public static final int host = 2131362029;

    public static final int hybrid = 2131362030;

    public static final int icon = 2131362031;

    public static final int icon_frame = 2131362032;

    public static final int icon_group = 2131362033;

    public static final int icon_only = 2131362034;

    public static final int ifRoom = 2131362035;

    public static final int image = 2131362036;

    public static final int image_btn_delete;

    public static final int image_button_back;

    public static final int image_button_refresh;

    public static final int include = 2131362040;

    public static final int info = 2131362041;

    public static final int invisible = 2131362042;

    public static final int italic = 2131362043;

    public static final int item_touch_helper_previous_elevation = 2131362044;

    public static final int iv_access_resource_result;

    public static final int iv_access_result_icon;

    public static final int iv_add_to_contacts;

    public static final int iv_admin_icon;

    public static final int iv_badge_background;

    public static final int iv_badge_invitation = 2131362050;

    public static final int iv_clear_text;

    public static final int iv_device_icon;

    public static final int iv_download;

    public static final int iv_expand_handle;

    public static final int iv_fingerprint_icon;

    public static final int iv_flash_toggle;

    public static final int iv_icon;

    public static final int iv_key_color;

    public static final int iv_key_favorite;

    public static final int iv_lock_icon;

    public static final int iv_logo;

    public static final int iv_no_inbox_data;

    public static final int iv_org_icon;

    public static final int iv_pairing_result_icon;

    public static final int iv_profile_photo;

    public static final int iv_qr_code_view;

    public static final int iv_reorder_handle;

    public static final int iv_result_type;

    public static final int iv_revoke_device;

    public static final int iv_sender_profile_photo;

    public static final int iv_status;

    public static final int iv_subtitle = 2131362072;

    public static final int iv_title = 2131362073;

    public static final int iv_usher_loading;

    public static final int labeled = 2131362075;

    public static final int largeLabel = 2131362076;

    public static final int layout = 2131362077;

    public static final int left = 2131362078;

    public static final int license = 2131362079;

    public static final int license_activity_scrollview = 2131362080;

    public static final int license_activity_textview = 2131362081;

    public static final int license_list = 2131362082;

    public static final int light = 2131362083;

    public static final int line = 2131362084;

    /**
     * line1 to line8 take 2131362085 to 2131362092 from the static block and directly follow line,
     * which is the literal 2131362084. Their values are adjacent, yet line is a compile-time
     * constant and its numbered siblings are not.
     */
    public static final int line1;

    public static final int line2;

    public static final int line3;

    public static final int line4;

    public static final int line5;

    public static final int line6;

    public static final int line7;

    public static final int line8;

    public static final int linear = 2131362093;

    public static final int linearLayout2 = 2131362094;

    public static final int linearLayout3 = 2131362095;

    public static final int linearLayout4 = 2131362096;

    public static final int linearLayout5 = 2131362097;

    public static final int linearLayout6 = 2131362098;

    public static final int linearLayout7 = 2131362099;

    public static final int linearOutSlowIn = 2131362100;

    public static final int list = 2131362101;

    public static final int listMode = 2131362102;

    public static final int list_item = 2131362103;

    public static final int list_view;

    public static final int ll_badge_entity;

    public static final int ll_badge_model;

    public static final int ll_badge_recovery;

    public static final int ll_button_bar = 2131362108;

    public static final int ll_confirm;

    public static final int ll_debug_settings;

    public static final int ll_delete_auth_token;

    public static final int ll_delete_refresh_token;

    public static final int ll_faq;

    public static final int ll_favorite_key_widget = 2131362114;

    public static final int ll_garage_header;

    public static final int ll_key_elevator;

    public static final int ll_key_garage;

    public static final int ll_key_name;

    /**
     * ll_lane_1_in (2131362119) through ll_lane_3_out (2131362122) are literals, while
     * btn_lane_1_in through btn_lane_3_out (2131361882 to 2131361885) are blank finals. Fields
     * whose names differ only in prefix can therefore differ in kind, and in value by far more
     * than their count.
     */
    public static final int ll_lane_1_in = 2131362119;

    public static final int ll_lane_2_in = 2131362120;

    public static final int ll_lane_2_out = 2131362121;

    public static final int ll_lane_3_out = 2131362122;

    public static final int ll_location_beacon_config;

    public static final int ll_manage_badge;

    public static final int ll_manage_debug;

    public static final int ll_manage_device;

    public static final int ll_manage_server;

    public static final int ll_no_badge_require_passcode;

    public static final int ll_notification_view = 2131362129;

    public static final int ll_passcode;

    public static final int ll_phone_number;

    public static final int ll_processing_and_result;

    public static final int ll_qr_code = 2131362133;

    public static final int ll_report_problem;

    public static final int ll_send_feedback;

    public static final int ll_sender;

    public static final int ll_terms_consent = 2131362137;

    public static final int ll_title_bar = 2131362138;

    public static final int ll_token_utilities;

    public static final int ll_usher_code;

    public static final int ll_usher_key;

    public static final int ll_window_confirmation;

    public static final int main_content = 2131362143;

    public static final int map;

    public static final int masked = 2131362145;

    public static final int md_buttonDefaultNegative = 2131362146;

    public static final int md_buttonDefaultNeutral = 2131362147;

    public static final int md_buttonDefaultPositive = 2131362148;

    public static final int md_content = 2131362149;

    public static final int md_contentListViewFrame = 2131362150;

    public static final int md_contentRecyclerView = 2131362151;

    public static final int md_contentScrollView = 2131362152;

    public static final int md_control = 2131362153;

    public static final int md_customViewFrame = 2131362154;

    public static final int md_icon = 2131362155;

    public static final int md_label = 2131362156;

    public static final int md_minMax = 2131362157;

    public static final int md_promptCheckbox = 2131362158;

    public static final int md_root = 2131362159;

    public static final int md_title = 2131362160;

    public static final int md_titleFrame = 2131362161;

    public static final int media_actions = 2131362162;

    /**
     * menu_all_keys receives 2131362163 in the static block, one above media_actions (2131362162)
     * and one below message (2131362164). Both of those are literals, so a blank final can sit
     * alone between constants.
     */
    public static final int menu_all_keys;

    public static final int message = 2131362164;

    public static final int meta = 2131362165;

    public static final int method = 2131362166;

    public static final int middle = 2131362167;

    public static final int mini = 2131362168;

    public static final int mtrl_child_content_container = 2131362169;

    public static final int mtrl_internal_children_alpha_tag = 2131362170;

    public static final int multiply = 2131362171;

    public static final int navigation_header_container = 2131362172;

    public static final int never = 2131362173;

    public static final int no_licenses_text = 2131362174;

    public static final int none = 2131362175;

    public static final int normal = 2131362176;

    public static final int notification_background = 2131362177;

    public static final int notification_main_column = 2131362178;

    public static final int notification_main_column_container = 2131362179;

    public static final int off = 2131362180;

    public static final int on = 2131362181;

    public static final int onTouch = 2131362182;

    public static final int outline = 2131362183;

    public static final int oval = 2131362184;

    public static final int overshoot = 2131362185;

    public static final int packed = 2131362186;

    public static final int parallax = 2131362187;

    public static final int parent = 2131362188;

    public static final int parentPanel = 2131362189;

    public static final int parent_matrix = 2131362190;

    public static final int path = 2131362191;

    public static final int pb_progress_bar;

    public static final int percent = 2131362193;

    public static final int pin = 2131362194;

    public static final int progress_bar;

    public static final int progress_circular = 2131362196;

    public static final int progress_horizontal = 2131362197;

    public static final int protocol = 2131362198;

    public static final int radio = 2131362199;

    public static final int radio_button;

    public static final int radio_group_options;

    public static final int rectangle = 2131362202;

    public static final int recycler_view;

    /**
     * recycler_view and recycler_view_col_1 to recycler_view_col_3 run from 2131362203 to
     * 2131362206, so recycler_view_col_2 is 2131362205. All four are set in the static block,
     * directly after rectangle (2131362202).
     */
    public static final int recycler_view_col_1;

    public static final int recycler_view_col_2;

    public static final int recycler_view_col_3;

    public static final int request_size = 2131362207;

    public static final int request_time = 2131362208;

    public static final int response = 2131362209;

    public static final int response_size = 2131362210;

    public static final int response_time = 2131362211;

    public static final int right = 2131362212;

    public static final int right_icon = 2131362213;

    public static final int right_side = 2131362214;

    public static final int rl_employee_header_info;

    public static final int rl_top_empty_view;

    public static final int root_view = 2131362217;

    public static final int rv_badge_entity;

    public static final int rv_badges;

    public static final int rv_country_list;

    public static final int rv_devices;

    public static final int rv_digits;

    public static final int rv_option;

    public static final int rv_servers;

    public static final int satellite = 2131362225;

    public static final int save_image_matrix = 2131362226;

    public static final int save_non_transition_alpha = 2131362227;

    public static final int save_scale_type = 2131362228;

    public static final int screen = 2131362229;

    public static final int scrollIndicatorDown = 2131362231;

    public static final int scrollIndicatorUp = 2131362232;

    public static final int scrollView = 2131362233;

    public static final int scroll_view = 2131362234;

    public static final int scrollable = 2131362235;

    public static final int search = 2131362236;

    public static final int search_badge = 2131362237;

    public static final int search_bar = 2131362238;

    public static final int search_button = 2131362239;

    public static final int search_close_btn = 2131362240;

    public static final int search_edit_frame = 2131362241;

    public static final int search_go_btn = 2131362242;

    public static final int search_mag_icon = 2131362243;

    public static final int search_plate = 2131362244;

    public static final int search_src_text = 2131362245;

    public static final int search_voice_btn = 2131362246;

    public static final int seekbar = 2131362247;

    public static final int seekbar_value = 2131362248;

    public static final int select_dialog_listview = 2131362249;

    public static final int selected = 2131362250;

    public static final int share_curl = 2131362251;

    public static final int share_text = 2131362252;

    public static final int shortcut = 2131362253;

    public static final int showCustom = 2131362254;

    public static final int showHome = 2131362255;

    public static final int showTitle = 2131362256;

    public static final int size = 2131362257;

    public static final int smallLabel = 2131362258;

    public static final int snackbar_action = 2131362259;

    public static final int snackbar_text = 2131362260;

    /**
     * space_center is 2131362263, two past snackbar_text (2131362260). spacer follows at
     * 2131362264, because '_' sorts before 'r' in character-code order.
     */
    public static final int space_center = 2131362263;

    public static final int spacer = 2131362264;

    public static final int spinner = 2131362265;

    public static final int split_action_bar = 2131362266;

    public static final int spread = 2131362267;

    public static final int spread_inside = 2131362268;

    public static final int src_atop = 2131362269;

    public static final int src_in = 2131362270;

    public static final int src_over = 2131362271;

    public static final int ssl = 2131362272;

    public static final int standard = 2131362273;

    public static final int start = 2131362274;

    public static final int status = 2131362275;

    public static final int status_bar_latest_event_content = 2131362276;

    public static final int stretch = 2131362277;

    public static final int submenuarrow = 2131362278;

    public static final int submit_area = 2131362279;

    public static final int swipe_refresh_layout;

    public static final int switchWidget = 2131362281;

    public static final int switch_window_confirm;

    public static final int tabMode = 2131362283;

    public static final int tab_dots;

    public static final int tabs;

    public static final int tag_transition_group = 2131362286;

    public static final int tag_unhandled_key_event_manager = 2131362287;

    public static final int tag_unhandled_key_listeners = 2131362288;

    public static final int terrain = 2131362289;

    public static final int text = 2131362290;

    public static final int text2 = 2131362291;

    public static final int textSpacerNoButtons = 2131362292;

    public static final int textSpacerNoTitle = 2131362293;

    public static final int text_input_password_toggle = 2131362295;

    public static final int textinput_counter = 2131362296;

    public static final int textinput_error = 2131362297;

    public static final int textinput_helper_text = 2131362298;

    public static final int til_email;

    public static final int til_password;

    public static final int til_user_name;

    public static final int time = 2131362302;

    public static final int title = 2131362303;

    public static final int titleDividerNoCustom = 2131362304;

    public static final int title_template = 2131362305;

    /**
     * toolbar is a blank final (2131362306), while toolbar_title, right after it, is the literal
     * 2131362307. A shared prefix says nothing about whether a field is a compile-time constant.
     */
    public static final int toolbar;

    public static final int toolbar_title = 2131362307;

    public static final int top = 2131362308;

    public static final int topPanel = 2131362309;

    public static final int top_guideline = 2131362310;

    public static final int total_size = 2131362311;

    public static final int touch_outside = 2131362312;

    public static final int transition_current_scene = 2131362313;

    public static final int transition_layout_save = 2131362314;

    public static final int transition_position = 2131362315;

    public static final int transition_scene_layoutid_cache = 2131362316;

    public static final int transition_transform = 2131362317;

    /**
     * Most tv_ fields are blank finals. The few given literals, such as tv_badge_picker_title
     * (2131362329), tv_copyright (2131362332) and tv_faq (2131362348), sit among them in both name
     * and value. For example, tv_faq falls between tv_enter_code_hint (2131362347) and
     * tv_feedback_label (2131362349).
     */
    public static final int tv_access_resource_name;

    public static final int tv_access_resource_result;

    public static final int tv_access_result;

    public static final int tv_action_type;

    public static final int tv_attribute_name;

    public static final int tv_attribute_value;

    public static final int tv_badge_count;

    public static final int tv_badge_group;

    public static final int tv_badge_invitation;

    public static final int tv_badge_name;

    public static final int tv_badge_number;

    public static final int tv_badge_picker_title = 2131362329;

    public static final int tv_contact_us;

    public static final int tv_content;

    public static final int tv_copyright = 2131362332;

    public static final int tv_country_code;

    public static final int tv_country_name;

    public static final int tv_country_picker_title = 2131362335;

    public static final int tv_data;

    public static final int tv_debug_header = 2131362337;

    public static final int tv_desktop_pairing_confirm_message;

    public static final int tv_desktop_pairing_result_title;

    public static final int tv_device_group;

    public static final int tv_device_name;

    public static final int tv_dial_number;

    public static final int tv_email_address;

    public static final int tv_employee_name;

    public static final int tv_employee_title;

    public static final int tv_empty_view;

    public static final int tv_enter_code_hint;

    public static final int tv_faq = 2131362348;

    public static final int tv_feedback_label;

    public static final int tv_fingerprint_status;

    public static final int tv_header_title;

    public static final int tv_info;

    public static final int tv_intro_desc = 2131362353;

    public static final int tv_intro_title = 2131362354;

    public static final int tv_invalid_code;

    public static final int tv_key_alias;

    public static final int tv_key_name;

    public static final int tv_left_chances_message;

    public static final int tv_lock_text_hint;

    public static final int tv_lock_text_title;

    public static final int tv_message_time;

    public static final int tv_no_badge = 2131362362;

    public static final int tv_no_badge_detail = 2131362363;

    public static final int tv_no_inbox_data_summary;

    public static final int tv_option_message;

    public static final int tv_org_name;

    public static final int tv_passcode_action = 2131362367;

    public static final int tv_passcode_hint;

    public static final int tv_pending_action;

    public static final int tv_phone_number;

    public static final int tv_phone_number_label;

    public static final int tv_press_and_hold_to_move_hint;

    public static final int tv_privacy_policy;

    public static final int tv_provision_badge_count;

    public static final int tv_recover;

    public static final int tv_recovery_text;

    public static final int tv_report_detail;

    public static final int tv_report_problem;

    public static final int tv_resource_name;

    public static final int tv_sender_name;

    public static final int tv_sender_org_name;

    public static final int tv_sender_title;

    /**
     * tv_server holds the literal 2131362383. The four fields that extend its name, tv_server_hint
     * through tv_server_url, are blank finals at 2131362384 to 2131362387. Only tv_server can be
     * used where a constant expression is required.
     */
    public static final int tv_server = 2131362383;

    public static final int tv_server_hint;

    public static final int tv_server_name;

    public static final int tv_server_name_with_version;

    public static final int tv_server_url;

    public static final int tv_status;

    public static final int tv_time;

    public static final int tv_title;

    public static final int tv_total_key_count;

    public static final int tv_usher_code;

    public static final int tv_usher_code_or_totp_code;

    public static final int tv_verify_title;

    public static final int tv_version;

    public static final int uniform = 2131362396;

    public static final int unlabeled = 2131362397;

    public static final int up = 2131362398;

    public static final int url = 2131362399;

    public static final int useLogo = 2131362400;

    public static final int vertical = 2131362401;

    public static final int view_offset_helper = 2131362402;

    /**
     * view_pager, view_pager_badge_card_view and view_pager_badge_restriction take 2131362403 to
     * 2131362405. viewpager, a separate field with no underscore, is the literal 2131362407.
     * Because '_' sorts before 'p', all the underscored names come first.
     */
    public static final int view_pager;

    public static final int view_pager_badge_card_view;

    public static final int view_pager_badge_restriction;

    public static final int viewpager = 2131362407;

    public static final int visible = 2131362408;

    public static final int web_view = 2131362409;

    public static final int wide = 2131362410;

    public static final int withText = 2131362411;

    public static final int wood_fragment = 2131362412;

    public static final int wrap = 2131362413;

    /**
     * wrap_content (2131362414) is the highest literal. Every value in the class lies between
     * 2131361792 and 2131362415, which is positive and below Integer.MAX_VALUE (2147483647). Plain
     * int comparison therefore orders the ids as they appear here, with no overflow or sign
     * change.
     */
    public static final int wrap_content = 2131362414;

    /**
     * This is the last field and holds the highest value, 2131362415, assigned at the end of the
     * static block. A new blank final declared in this style needs its own assignment in that
     * block, or the class does not compile.
     */
    public static final int wv_faq;

    // Assigned here rather than inline, so these ids are not compile-time constants.
    static {
        // The JVM runs this block once, during initialization of ViewIds. That happens on the
        // first read of any blank final here, or on any other first active use. Reading a literal
        // field does not trigger it, because the caller already holds that value. Java requires
        // each blank final to be definitely assigned exactly once here: leaving one out fails
        // compilation as not initialized, and assigning one twice fails as already assigned. The
        // assignments follow declaration order, but each stands alone, so their order does not
        // change any value.
        action_backup = 2131361804;
        action_clear_all = 2131361813;
        action_delete = 2131361816;
        action_edit = 2131361818;
        action_edit_favorite_key = 2131361819;
        action_pin_short_cut = 2131361827;
        action_scan = 2131361829;
        action_search = 2131361830;
        action_select_all = 2131361831;
        action_show_scanner_history = 2131361832;
        badge_login_layout = 2131361848;
        bottom_navigation = 2131361857;
        btn_change_app_passcode = 2131361868;
        btn_clear = 2131361869;
        btn_continue = 2131361870;
        btn_done = 2131361872;
        btn_elevator1 = 2131361873;
        btn_elevator2 = 2131361874;
        btn_elevator3 = 2131361875;
        btn_elevator4 = 2131361876;
        btn_elevator5 = 2131361877;
        btn_exit = 2131361878;
        btn_get_badge = 2131361879;
        btn_get_code = 2131361880;
        btn_key_name = 2131361881;
        btn_lane_1_in = 2131361882;
        btn_lane_2_in = 2131361883;
        btn_lane_2_out = 2131361884;
        btn_lane_3_out = 2131361885;
        btn_login = 2131361886;
        btn_negative = 2131361887;
        // The digit run starts here at 2131361889, two above btn_negative (2131361887). It ends
        // with btn_num_9 at 2131361898, directly below btn_open (2131361899).
        btn_num_0 = 2131361889;
        btn_num_1 = 2131361890;
        btn_num_2 = 2131361891;
        btn_num_3 = 2131361892;
        btn_num_4 = 2131361893;
        btn_num_5 = 2131361894;
        btn_num_6 = 2131361895;
        btn_num_7 = 2131361896;
        btn_num_8 = 2131361897;
        btn_num_9 = 2131361898;
        btn_open = 2131361899;
        btn_positive = 2131361900;
        btn_positive_one = 2131361901;
        btn_positive_two = 2131361902;
        btn_reply = 2131361903;
        btn_report_problem = 2131361904;
        btn_resend = 2131361905;
        btn_reset_passcode = 2131361906;
        btn_restore = 2131361907;
        btn_scan_qrcode = 2131361908;
        btn_send_feedback = 2131361909;
        btn_terms_of_use = 2131361910;
        btn_verify = 2131361912;
        cb_selected = 2131361915;
        checkbox_do_not_show = 2131361923;
        checkbox_terms_of_service = 2131361924;
        condition_container = 2131361932;
        country_name = 2131361937;
        cv_badge = 2131361947;
        cv_badge_model = 2131361948;
        cv_key_favorite = 2131361949;
        cv_key_favorite_edit = 2131361950;
        delete_btn = 2131361955;
        digit1 = 2131361961;
        digit2 = 2131361962;
        digit3 = 2131361963;
        digit4 = 2131361964;
        digit5 = 2131361965;
        digit6 = 2131361966;
        digit7 = 2131361967;
        digit8 = 2131361968;
        divider6 = 2131361977;
        enter_btn = 2131361985;
        et_feedback = 2131361986;
        et_password = 2131361987;
        et_phone_number = 2131361988;
        et_user_name = 2131361989;
        expandable_layout_elevator = 2131361992;
        expandable_layout_garage = 2131361993;
        fl_access_result = 2131362003;
        fl_check_box_holder = 2131362004;
        fl_empty_badge_view = 2131362005;
        fl_loading = 2131362006;
        fl_progress_bar = 2131362007;
        fl_scanner_fragment = 2131362008;
        // flag gets 2131362010, between the literals fl_top_widget (2131362009) and forever
        // (2131362011), so the combined sequence keeps rising in name order.
        flag = 2131362010;
        fragment_container = 2131362012;
        fragment_no_scanner_history = 2131362013;
        get_code = 2131362014;
        get_email = 2131362015;
        image_btn_delete = 2131362037;
        image_button_back = 2131362038;
        image_button_refresh = 2131362039;
        iv_access_resource_result = 2131362045;
        iv_access_result_icon = 2131362046;
        iv_add_to_contacts = 2131362047;
        iv_admin_icon = 2131362048;
        iv_badge_background = 2131362049;
        iv_clear_text = 2131362051;
        iv_device_icon = 2131362052;
        iv_download = 2131362053;
        iv_expand_handle = 2131362054;
        iv_fingerprint_icon = 2131362055;
        iv_flash_toggle = 2131362056;
        iv_icon = 2131362057;
        iv_key_color = 2131362058;
        iv_key_favorite = 2131362059;
        iv_lock_icon = 2131362060;
        iv_logo = 2131362061;
        iv_no_inbox_data = 2131362062;
        iv_org_icon = 2131362063;
        iv_pairing_result_icon = 2131362064;
        iv_profile_photo = 2131362065;
        iv_qr_code_view = 2131362066;
        iv_reorder_handle = 2131362067;
        iv_result_type = 2131362068;
        iv_revoke_device = 2131362069;
        iv_sender_profile_photo = 2131362070;
        iv_status = 2131362071;
        iv_usher_loading = 2131362074;
        line1 = 2131362085;
        line2 = 2131362086;
        line3 = 2131362087;
        line4 = 2131362088;
        line5 = 2131362089;
        line6 = 2131362090;
        line7 = 2131362091;
        line8 = 2131362092;
        // list_view takes 2131362104, right after the literal list_item (2131362103). The ll_
        // assignments that follow continue from 2131362105.
        list_view = 2131362104;
        ll_badge_entity = 2131362105;
        ll_badge_model = 2131362106;
        ll_badge_recovery = 2131362107;
        ll_confirm = 2131362109;
        ll_debug_settings = 2131362110;
        ll_delete_auth_token = 2131362111;
        ll_delete_refresh_token = 2131362112;
        ll_faq = 2131362113;
        ll_garage_header = 2131362115;
        ll_key_elevator = 2131362116;
        ll_key_garage = 2131362117;
        ll_key_name = 2131362118;
        ll_location_beacon_config = 2131362123;
        ll_manage_badge = 2131362124;
        ll_manage_debug = 2131362125;
        ll_manage_device = 2131362126;
        ll_manage_server = 2131362127;
        ll_no_badge_require_passcode = 2131362128;
        ll_passcode = 2131362130;
        ll_phone_number = 2131362131;
        ll_processing_and_result = 2131362132;
        ll_report_problem = 2131362134;
        ll_send_feedback = 2131362135;
        ll_sender = 2131362136;
        ll_token_utilities = 2131362139;
        ll_usher_code = 2131362140;
        ll_usher_key = 2131362141;
        ll_window_confirmation = 2131362142;
        // map gets 2131362144, between the literals main_content (2131362143) and masked
        // (2131362145).
        map = 2131362144;
        menu_all_keys = 2131362163;
        pb_progress_bar = 2131362192;
        progress_bar = 2131362195;
        radio_button = 2131362200;
        radio_group_options = 2131362201;
        recycler_view = 2131362203;
        recycler_view_col_1 = 2131362204;
        recycler_view_col_2 = 2131362205;
        recycler_view_col_3 = 2131362206;
        rl_employee_header_info = 2131362215;
        rl_top_empty_view = 2131362216;
        rv_badge_entity = 2131362218;
        rv_badges = 2131362219;
        rv_country_list = 2131362220;
        rv_devices = 2131362221;
        rv_digits = 2131362222;
        rv_option = 2131362223;
        rv_servers = 2131362224;
        // swipe_refresh_layout gets 2131362280, between submit_area (2131362279) and switchWidget
        // (2131362281), both of which are literals.
        swipe_refresh_layout = 2131362280;
        switch_window_confirm = 2131362282;
        tab_dots = 2131362284;
        tabs = 2131362285;
        til_email = 2131362299;
        til_password = 2131362300;
        til_user_name = 2131362301;
        toolbar = 2131362306;
        tv_access_resource_name = 2131362318;
        tv_access_resource_result = 2131362319;
        tv_access_result = 2131362320;
        tv_action_type = 2131362321;
        tv_attribute_name = 2131362322;
        tv_attribute_value = 2131362323;
        tv_badge_count = 2131362324;
        tv_badge_group = 2131362325;
        tv_badge_invitation = 2131362326;
        tv_badge_name = 2131362327;
        tv_badge_number = 2131362328;
        tv_contact_us = 2131362330;
        tv_content = 2131362331;
        tv_country_code = 2131362333;
        tv_country_name = 2131362334;
        tv_data = 2131362336;
        tv_desktop_pairing_confirm_message = 2131362338;
        tv_desktop_pairing_result_title = 2131362339;
        tv_device_group = 2131362340;
        tv_device_name = 2131362341;
        tv_dial_number = 2131362342;
        tv_email_address = 2131362343;
        tv_employee_name = 2131362344;
        tv_employee_title = 2131362345;
        tv_empty_view = 2131362346;
        tv_enter_code_hint = 2131362347;
        tv_feedback_label = 2131362349;
        tv_fingerprint_status = 2131362350;
        tv_header_title = 2131362351;
        tv_info = 2131362352;
        tv_invalid_code = 2131362355;
        tv_key_alias = 2131362356;
        tv_key_name = 2131362357;
        tv_left_chances_message = 2131362358;
        tv_lock_text_hint = 2131362359;
        tv_lock_text_title = 2131362360;
        tv_message_time = 2131362361;
        tv_no_inbox_data_summary = 2131362364;
        tv_option_message = 2131362365;
        tv_org_name = 2131362366;
        tv_passcode_hint = 2131362368;
        tv_pending_action = 2131362369;
        tv_phone_number = 2131362370;
        tv_phone_number_label = 2131362371;
        tv_press_and_hold_to_move_hint = 2131362372;
        tv_privacy_policy = 2131362373;
        tv_provision_badge_count = 2131362374;
        tv_recover = 2131362375;
        tv_recovery_text = 2131362376;
        tv_report_detail = 2131362377;
        tv_report_problem = 2131362378;
        tv_resource_name = 2131362379;
        tv_sender_name = 2131362380;
        tv_sender_org_name = 2131362381;
        tv_sender_title = 2131362382;
        tv_server_hint = 2131362384;
        tv_server_name = 2131362385;
        tv_server_name_with_version = 2131362386;
        tv_server_url = 2131362387;
        tv_status = 2131362388;
        tv_time = 2131362389;
        tv_title = 2131362390;
        tv_total_key_count = 2131362391;
        tv_usher_code = 2131362392;
        tv_usher_code_or_totp_code = 2131362393;
        tv_verify_title = 2131362394;
        tv_version = 2131362395;
        view_pager = 2131362403;
        view_pager_badge_card_view = 2131362404;
        view_pager_badge_restriction = 2131362405;
        // This is the final assignment. Once it runs, class initialization completes, and every
        // blank final declared above holds the value given in this block from then on.
        wv_faq = 2131362415;
    }
}
