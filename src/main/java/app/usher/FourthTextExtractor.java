/*
 * Stateless Rx mapper, shared as one instance, that turns a UsherCodeConfig into its fourthText
 * field.
 */
package app.usher;

public final class FourthTextExtractor implements io.reactivex.functions.Function {
  public static final FourthTextExtractor INSTANCE = new FourthTextExtractor();

  private FourthTextExtractor() {
  }

  @Override
  public final Object apply(Object qrCodeEntity) {
    return ((UsherCodeConfig) qrCodeEntity).fourthText;
  }
}
