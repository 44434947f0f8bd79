package app.usher;

/**
 * Hands a loaded list on as the items to flatten, one by one: {@link CastToListFunction} does it.
 */
public final class AccountIdFlattener {
  public static final CastToListFunction INSTANCE = CastToListFunction.INSTANCE;

  private AccountIdFlattener() {
  }
}
