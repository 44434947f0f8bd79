/*
 * Singleton RxJava mapper that returns the type field of each BadgeMessage it receives.
 */
package app.usher;

public final class CodeExtractor implements io.reactivex.functions.Function {

  public static final CodeExtractor INSTANCE = new CodeExtractor();

  @Override
  public final Object apply(Object obj) {
    return ((BadgeMessage) obj).type;
  }

  private CodeExtractor() {
  }
}
