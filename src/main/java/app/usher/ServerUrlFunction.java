package app.usher;

/**
 * Stateless mapper from a session to its server URL. The input must be a ServerConfig2.
 */
public final class ServerUrlFunction implements i.c.h0.h_2 {
  public static final ServerUrlFunction INSTANCE = new ServerUrlFunction();

  @Override
  public final Object apply(Object session) {
    return ((ServerConfig2) session).serverUrl;
  }

  private ServerUrlFunction() { }
}
