package app.usher;

public abstract class EventConfig {

  /**
   * Every builder comes from AppVersion.AppVersionBuilder, whatever EventConfig type the caller
   * expects.
   */
  public static EventConfigBuilder builder() {
    return new AppVersion.AppVersionBuilder();
  }

  public abstract int getCode();

  public abstract static class EventConfigBuilder {
    public abstract EventConfigBuilder setName(String name);

    public abstract EventConfigBuilder setCode(int code);

    public abstract EventConfig build();
  }
}
