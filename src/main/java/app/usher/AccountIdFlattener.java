package app.usher;

/**
 * Hands a loaded list on as the items to flatten, one by one.
 */
public final class AccountIdFlattener implements io.reactivex.functions.Function {
  public static final AccountIdFlattener INSTANCE = new AccountIdFlattener();

  private AccountIdFlattener() {
  }

  @Override
  public final Object apply(final Object list) {
    return (java.util.List) list;
  }
}
