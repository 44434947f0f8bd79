/*
 * Holds a flat table of int identifiers for views and other named entries: one public static final
 * field each, with no methods or mutable state. Most values are set in the declaration and are
 * compile-time constants, so any class that reads them keeps its own copy and must be recompiled
 * to see a change. Ten fields are blank finals set in the static block below, so readers pick up
 * their values at run time once this class is initialized. Read in declaration order, the values
 * rise strictly from 2131361803 to 2131362414, so no two fields share a value.
 */
package app.res.ids;

/**
 * Declared final, so no subclass can hide these fields. All members are static and are read
 * through the class name.
 */
public final class ViewIds {
  /**
   * action0 holds the smallest value, 2131361803. action_bar skips 2131361804, so consecutive
   * names need not have consecutive values.
   */
  public static final int action0 = 2131361803;
  public static final int action_bar = 2131361805;
  public static final int action_bar_activity_content = 2131361806;
  public static final int action_bar_container = 2131361807;
  public static final int action_bar_root = 2131361808;
  public static final int action_bar_spinner = 2131361809;
  public static final int action_bar_subtitle = 2131361810;
  public static final int action_bar_title = 2131361811;
  /**
   * Blank final that gets 2131361812 in the static block. That is one above action_bar_title
   * (2131361811) and below action_container (2131361814). It cannot be used as a switch case label
   * because it is not a constant variable.
   */
  public static final int action_clear;
  public static final int action_container = 2131361814;
  public static final int action_context_bar = 2131361815;
  public static final int action_divider = 2131361817;
  /**
   * action_enable_log is set to 2131361820 in the static block, between action_divider
   * (2131361817) and action_image (2131361821).
   */
  public static final int action_enable_log;
  public static final int action_image = 2131361821;
  public static final int action_menu_divider = 2131361822;
  public static final int action_menu_presenter = 2131361823;
  public static final int action_mode_bar = 2131361824;
  public static final int action_mode_bar_stub = 2131361825;
  public static final int action_mode_close_button = 2131361826;
  /**
   * action_refresh gets 2131361828, between action_mode_close_button (2131361826) and action_text
   * (2131361833), which leaves several values without a field.
   */
  public static final int action_refresh;
  public static final int action_text = 2131361833;
  public static final int actions = 2131361834;
  public static final int activity_chooser_view_content = 2131361835;
  public static final int add = 2131361836;
  public static final int adjust_height = 2131361837;
  public static final int adjust_width = 2131361838;
  public static final int alertTitle = 2131361839;
  public static final int appbar = 2131361844;
  public static final int async = 2131361845;
  public static final int auto = 2131361846;
  public static final int blocking = 2131361853;
  public static final int body = 2131361854;
  public static final int bottom = 2131361855;
  public static final int browse_sql = 2131361866;
  /**
   * btn_action (2131361867) directly follows browse_sql (2131361866). The next field, buttonPanel,
   * jumps to 2131361913.
   */
  public static final int btn_action;
  public static final int buttonPanel = 2131361913;
  public static final int cancel_action = 2131361914;
  public static final int center = 2131361916;
  public static final int checkbox = 2131361922;
  public static final int chronometer = 2131361925;
  public static final int clear = 2131361927;
  public static final int code = 2131361930;
  public static final int container = 2131361933;
  public static final int content = 2131361934;
  public static final int contentPanel = 2131361935;
  public static final int coordinator = 2131361936;
  public static final int custom = 2131361945;
  public static final int customPanel = 2131361946;
  public static final int dark = 2131361951;
  public static final int decor_content_parent = 2131361953;
  public static final int default_activity_button = 2131361954;
  public static final int design_bottom_sheet = 2131361956;
  public static final int design_menu_item_action_area = 2131361957;
  public static final int design_menu_item_action_area_stub = 2131361958;
  public static final int design_menu_item_text = 2131361959;
  public static final int design_navigation_view = 2131361960;
  public static final int duration = 2131361978;
  public static final int edit_query = 2131361980;
  public static final int end = 2131361981;
  public static final int end_padder = 2131361982;
  public static final int expand_activities_button = 2131361991;
  public static final int expanded_menu = 2131361994;
  public static final int fill = 2131361997;
  public static final int filled = 2131362000;
  public static final int fixed = 2131362002;
  public static final int forever = 2131362011;
  public static final int ghost_view = 2131362016;
  public static final int glide_custom_view_target_tag = 2131362017;
  public static final int group_divider = 2131362019;
  public static final int headers = 2131362025;
  public static final int home = 2131362026;
  public static final int host = 2131362029;
  public static final int hybrid = 2131362030;
  public static final int icon = 2131362031;
  public static final int icon_frame = 2131362032;
  public static final int icon_group = 2131362033;
  public static final int icon_only = 2131362034;
  public static final int image = 2131362036;
  public static final int info = 2131362041;
  public static final int italic = 2131362043;
  public static final int item_touch_helper_previous_elevation = 2131362044;
  public static final int labeled = 2131362075;
  public static final int largeLabel = 2131362076;
  public static final int layout = 2131362077;
  public static final int left = 2131362078;
  public static final int light = 2131362083;
  /**
   * line1 and line3 are 2131362085 and 2131362087, and no field here holds 2131362086.
   */
  public static final int line1 = 2131362085;
  public static final int line3 = 2131362087;
  public static final int list = 2131362101;
  public static final int listMode = 2131362102;
  public static final int list_item = 2131362103;
  /**
   * ll_notification_view is assigned 2131362129 in the static block. That sits between list_item
   * (2131362103) and main_content (2131362143), with wide gaps on both sides.
   */
  public static final int ll_notification_view;
  public static final int main_content = 2131362143;
  /**
   * map gets 2131362144, exactly between main_content (2131362143) and masked (2131362145). The
   * three form a consecutive run split across inline and static assignment.
   */
  public static final int map;
  public static final int masked = 2131362145;
  public static final int media_actions = 2131362162;
  public static final int message = 2131362164;
  public static final int meta = 2131362165;
  public static final int method = 2131362166;
  public static final int mini = 2131362168;
  public static final int mtrl_child_content_container = 2131362169;
  public static final int mtrl_internal_children_alpha_tag = 2131362170;
  public static final int multiply = 2131362171;
  public static final int navigation_header_container = 2131362172;
  public static final int none = 2131362175;
  public static final int normal = 2131362176;
  public static final int notification_background = 2131362177;
  public static final int notification_main_column = 2131362178;
  public static final int notification_main_column_container = 2131362179;
  public static final int outline = 2131362183;
  public static final int parallax = 2131362187;
  public static final int parentPanel = 2131362189;
  public static final int parent_matrix = 2131362190;
  public static final int path = 2131362191;
  public static final int pin = 2131362194;
  /**
   * pin, progress_bar, progress_circular, progress_horizontal, protocol and radio hold 2131362194
   * through 2131362199 in a row. Only progress_bar (2131362195) comes from the static block.
   */
  public static final int progress_bar;
  public static final int progress_circular = 2131362196;
  public static final int progress_horizontal = 2131362197;
  public static final int protocol = 2131362198;
  public static final int radio = 2131362199;
  public static final int recycler_view = 2131362203;
  public static final int request_size = 2131362207;
  public static final int request_time = 2131362208;
  public static final int response = 2131362209;
  public static final int response_size = 2131362210;
  public static final int response_time = 2131362211;
  public static final int right = 2131362212;
  public static final int right_icon = 2131362213;
  public static final int right_side = 2131362214;
  public static final int satellite = 2131362225;
  public static final int save_image_matrix = 2131362226;
  public static final int save_non_transition_alpha = 2131362227;
  public static final int save_scale_type = 2131362228;
  public static final int screen = 2131362229;
  public static final int scrollIndicatorDown = 2131362231;
  public static final int scrollIndicatorUp = 2131362232;
  public static final int scrollView = 2131362233;
  public static final int scrollable = 2131362235;
  /**
   * From search (2131362236) to shortcut (2131362253) the values are consecutive, 18 fields with
   * no gap.
   */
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
  public static final int size = 2131362257;
  public static final int smallLabel = 2131362258;
  public static final int snackbar_action = 2131362259;
  public static final int snackbar_text = 2131362260;
  public static final int spacer = 2131362264;
  public static final int spinner = 2131362265;
  public static final int split_action_bar = 2131362266;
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
  public static final int switchWidget = 2131362281;
  public static final int tabMode = 2131362283;
  public static final int tabs = 2131362285;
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
  public static final int time = 2131362302;
  public static final int title = 2131362303;
  public static final int titleDividerNoCustom = 2131362304;
  public static final int title_template = 2131362305;
  public static final int toolbar = 2131362306;
  public static final int toolbar_title = 2131362307;
  public static final int top = 2131362308;
  public static final int topPanel = 2131362309;
  public static final int total_size = 2131362311;
  public static final int touch_outside = 2131362312;
  public static final int transition_current_scene = 2131362313;
  public static final int transition_layout_save = 2131362314;
  public static final int transition_position = 2131362315;
  public static final int transition_scene_layoutid_cache = 2131362316;
  public static final int transition_transform = 2131362317;
  /**
   * tv_content and tv_title are assigned 2131362331 and 2131362390. That is the widest step
   * between neighboring values in this class, 59, and tv_title sits six below uniform
   * (2131362396).
   */
  public static final int tv_content;
  public static final int tv_title;
  public static final int uniform = 2131362396;
  public static final int unlabeled = 2131362397;
  public static final int up = 2131362398;
  public static final int url = 2131362399;
  public static final int view_offset_helper = 2131362402;
  public static final int viewpager = 2131362407;
  public static final int visible = 2131362408;
  /**
   * web_view gets 2131362409, one above visible (2131362408) and one below wide (2131362410).
   */
  public static final int web_view;
  public static final int wide = 2131362410;
  /**
   * wrap_content holds the largest value, 2131362414.
   */
  public static final int wrap_content = 2131362414;

  // Assigned at class initialization so the values are not inlined as compile-time constants.
  static {
    // The assignments run in the same order as the blank-final declarations above. Each blank
    // final must be assigned exactly once here or the class does not compile, and the first read
    // of any of them from another class runs this block. With these values, action_clear becomes
    // 2131361812 and web_view 2131362409. Both keep the ascending order of the whole table.
    action_clear = 2131361812;
    action_enable_log = 2131361820;
    action_refresh = 2131361828;
    btn_action = 2131361867;
    ll_notification_view = 2131362129;
    map = 2131362144;
    progress_bar = 2131362195;
    tv_content = 2131362331;
    tv_title = 2131362390;
    web_view = 2131362409;
  }
}
