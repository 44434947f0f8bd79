package app.res.ids;

/**
 * Menu ids 2131623936 to 2131623944; no view or string id shares this range.
 */
public final class ChuckMenuIds {
  public static final int chuck_main = 2131623936;
  public static final int chuck_transaction = 2131623937;
  /**
   * A blank final, set below, so it is not a constant expression.
   */
  public static final int menu_refresh;

  // Assigned at class initialization so the value is not inlined as a compile-time constant.
  static {
    menu_refresh = 2131623944;
  }
}
