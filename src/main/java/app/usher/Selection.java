package app.usher;

/**
 * Every method casts this to ServerConfig2, so only ServerConfig2 instances work here.
 */
public abstract class Selection extends ServerToken {

  /**
   * True only when this selection's serverUrl is non-blank and differs from sessionId.
   */
  public boolean matches(String sessionId) {
    return isSessionTerminated(((ServerConfig2) this).serverUrl, sessionId);
  }

  @Override
  final public String toString() {
    ServerConfig2 config = (ServerConfig2) this;
    return "selected:" + config.selected + "," + config.serverUrl;
  }

  public static SelectionBuilder newBuilder() {
    ServerConfig2.Builder builder = new ServerConfig2.Builder();
    builder.setSelected(false);
    return builder;
  }

  /**
   * A null, empty or whitespace-only currentToken never counts as terminated. For example,
   * ("a","b") is true, ("a","a") false and ("  ","b") false.
   */
  public static boolean isSessionTerminated(final String currentToken, final String sessionToken) {
    return currentToken != null && !currentToken.trim().equals("") && !currentToken.equals(sessionToken);
  }

  /**
   * The form IdentifierValidator calls isSessionTerminated by.
   */
  public static boolean isValueDifferent(final String currentToken, final String sessionToken) {
    return isSessionTerminated(currentToken, sessionToken);
  }

  public abstract Selection withToken(final String serverUrl);

  public abstract Selection withSession(final ConfigBean device);

  public abstract Selection withSession(final ConfigBean device, final String errorMsg);

  /**
   * The same entry with another discovery id, as withToken gives it.
   */
  public Selection withDiscoveryId(final String discoveryId) {
    return withToken(discoveryId);
  }

  /**
   * The same entry with another session, as withSession gives it.
   */
  public Selection withToken(final ConfigBean session) {
    return withSession(session);
  }

  /**
   * The same entry with another session and discovery id, as withSession gives it.
   */
  public Selection withTokenAndDiscoveryId(final ConfigBean session, final String discoveryId) {
    return withSession(session, discoveryId);
  }

  public abstract static class SelectionBuilder {
    public abstract SelectionBuilder setServerUrl(final String serverId);

    public abstract SelectionBuilder setSelected(boolean value);

    public abstract Selection build();

    public SelectionBuilder serverUrl(final String serverUrl) {
      return setServerUrl(serverUrl);
    }

    public SelectionBuilder selected(boolean value) {
      return setSelected(value);
    }

    public SelectionBuilder setCode(final String serverUrl) {
      return setServerUrl(serverUrl);
    }

    public SelectionBuilder setForced(boolean value) {
      return setSelected(value);
    }
  }

  /**
   * The session this entry holds, as the token entity its callers read the tokens of.
   */
  public BaseTokenEntity getSession() {
    return (BaseTokenEntity) ((ServerConfig2) this).session;
  }

  /**
   * A builder holding all five values of this entry, so a caller can change some and build the
   * rest as they are.
   */
  public ServerConfig2.Builder toBuilder() {
    ServerConfig2 config = (ServerConfig2) this;
    ServerConfig2.Builder builder = new ServerConfig2.Builder();
    builder.serverUrl = config.serverUrl;
    builder.token = config.token;
    builder.selected = config.selected;
    builder.session = config.session;
    builder.appVersion = config.appVersion;
    return builder;
  }

  /**
   * The builder type the implementations extend.
   */
  public abstract static class Builder extends SelectionBuilder {
  }

  /**
   * Unlike newBuilder, the result is marked selected.
   */
  public static Selection of(final String serverUrl) {
    SelectionBuilder builder = newBuilder();
    builder.setServerUrl(serverUrl);
    builder.setSelected(true);
    return builder.build();
  }
}
