/*
 * Stateless singleton Rx function that maps a ServerConfig2 to its token field.
 */
package app.usher;

public final class KeyIdExtractor implements io.reactivex.functions.Function {
  public static final KeyIdExtractor INSTANCE = new KeyIdExtractor();

  @Override
  public final Object apply(Object server) {
    return ((ServerConfig2) server).token;
  }

  private KeyIdExtractor() {}
}
