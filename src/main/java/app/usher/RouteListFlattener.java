package app.usher;

/**
 * Hands a loaded list on as the items to flatten, one by one.
 */
public final class RouteListFlattener implements io.reactivex.functions.Function {
  public static final RouteListFlattener INSTANCE = new RouteListFlattener();

  private RouteListFlattener() {
  }

  @Override
  public final Object apply(final Object list) {
    return (java.util.List) list;
  }
}
