/*
 * Singleton RxJava mapper that returns the badgeId field of each BadgeIdOrgIdEntity it receives.
 */
package app.usher;

public final class NameExtractor implements io.reactivex.functions.Function {

  public static final NameExtractor INSTANCE = new NameExtractor();

  @Override
  public final Object apply(Object obj) {
    return ((BadgeIdOrgIdEntity) obj).badgeId;
  }

  private NameExtractor() {
  }
}
