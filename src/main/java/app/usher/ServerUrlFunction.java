/*
 * Shared RxJava function mapping a ServerConfig2 session to its serverUrl; other inputs throw
 * ClassCastException.
 */
package app.usher;

public final class ServerUrlFunction implements io.reactivex.functions.Function {
  public static final ServerUrlFunction INSTANCE = new ServerUrlFunction();

  @Override
  public final Object apply(Object session) {
    return ((ServerConfig2) session).serverUrl;
  }

  private ServerUrlFunction() { }
}
