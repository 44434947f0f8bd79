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

  /**
   * The builder as the splash fills it: the view's icon resource id goes in as the version code,
   * its version name as the version name.
   */
  public interface Builder {
    Builder iconResId(int iconResId);

    Builder versionName(String versionName);

    EventConfig build();
  }

  public abstract static class EventConfigBuilder implements Builder {
    public abstract EventConfigBuilder setName(String name);

    public abstract EventConfigBuilder setCode(int code);

    public abstract EventConfigBuilder setVersionCode(int versionCode);

    public abstract EventConfigBuilder setVersionName(String versionName);

    public abstract EventConfig build();
  }
}
