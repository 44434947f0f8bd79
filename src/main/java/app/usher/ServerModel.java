/*
 * Immutable server entry whose constructor rejects a null url, name or version and copies four of
 * the fields into alias fields. equals, hashCode and toString use only the seven primary fields,
 * so the aliases never affect comparison. ServerModelBuilder collects the fields one setter at a
 * time. build then confirms each one was set before creating a ServerConfig4. The alias setters
 * forward to the primary setters.
 */
package app.usher;

public abstract class ServerModel extends SettingsBuilder {
  public final String serverUrl;
  public final String serverName;
  public final String serverVersion;
  public final int badgeCount;
  public final boolean reachable;
  public final boolean selected;
  public final boolean current;
  // The list adapter's names for serverName, serverVersion, serverUrl and reachable.
  public final String name;
  public final String version;
  public final String url;
  public final boolean online;

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof ServerModel) {
      ServerModel that = (ServerModel) obj;
      return this.serverUrl.equals(that.serverUrl)
           && this.serverName.equals(that.serverName)
           && this.serverVersion.equals(that.serverVersion)
           && this.badgeCount == that.badgeCount
           && this.reachable == that.reachable
           && this.selected == that.selected
           && this.current == that.current;
    } else {
      return false;
    }
  }

  /**
   * Each null check runs before its field is assigned, and the exception names the offending
   * field.
   */
  public ServerModel(String serverUrl, String serverName, String serverVersion, int badgeCount,
      boolean reachable, boolean selected, boolean current) {
    if (serverUrl == null) {
      throw new NullPointerException("Null serverUrl");
    }
    this.serverUrl = serverUrl;
    if (serverName == null) {
      throw new NullPointerException("Null serverName");
    }
    this.serverName = serverName;
    if (serverVersion == null) {
      throw new NullPointerException("Null serverVersion");
    }
    this.serverVersion = serverVersion;
    this.badgeCount = badgeCount;
    this.reachable = reachable;
    this.selected = selected;
    this.current = current;
    // The aliases copy already-checked values, so they are non-null and always match their primary
    // fields.
    this.name = serverName;
    this.version = serverVersion;
    this.url = serverUrl;
    this.online = reachable;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor chain over the same seven fields that equals compares, so equal models get
    // equal hashes; booleans map to 1231 or 1237, as Boolean.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= this.serverUrl.hashCode();
    h *= 1000003;
    h ^= this.serverName.hashCode();
    h *= 1000003;
    h ^= this.serverVersion.hashCode();
    h *= 1000003;
    h ^= this.badgeCount;
    h *= 1000003;
    h ^= this.reachable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.selected ? 1231 : 1237;
    h *= 1000003;
    h ^= this.current ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "ServerModel{"
         + "serverUrl=" + serverUrl + ", "
         + "serverName=" + serverName + ", "
         + "serverVersion=" + serverVersion + ", "
         + "badgeCount=" + badgeCount + ", "
         + "reachable=" + reachable + ", "
         + "selected=" + selected + ", "
         + "current=" + current
         + "}";
  }

  public static final class ServerModelBuilder extends SettingsBuilder.Builder {
    public String serverUrl;
    public String serverName;
    public String serverVersion;
    /**
     * Boxed types let null mean never set, which build relies on to detect missing properties.
     */
    public Integer badgeCount;
    public Boolean reachable;
    public Boolean selected;
    public Boolean current;

    /**
     * Every setter returns this so calls can be chained before build.
     */
    @Override
    public SettingsBuilder.Builder setBadgeCount(int badgeCount) {
      this.badgeCount = badgeCount;
      return this;
    }

    @Override
    public SettingsBuilder.Builder setServerName(String serverName) {
      // A null name fails here at set time, so build's null check only catches a setter that was
      // never called.
      if (serverName == null) {
        throw new NullPointerException("Null serverName");
      }
      this.serverName = serverName;
      return this;
    }

    @Override
    public SettingsBuilder.Builder setCurrent(boolean current) {
      this.current = current;
      return this;
    }

    @Override
    public SettingsBuilder build() {
      // Collects the name of each unset field; with only serverUrl and serverName set, missing
      // becomes " serverVersion badgeCount reachable selected current" and the exception lists
      // those five.
      String missing = "";
      if (this.serverUrl == null) {
        missing += " serverUrl";
      }
      if (this.serverName == null) {
        missing += " serverName";
      }
      if (this.serverVersion == null) {
        missing += " serverVersion";
      }
      if (this.badgeCount == null) {
        missing += " badgeCount";
      }
      if (this.reachable == null) {
        missing += " reachable";
      }
      if (this.selected == null) {
        missing += " selected";
      }
      if (this.current == null) {
        missing += " current";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing badgeCount and the flags cannot throw here, since every null was rejected above.
      return new ServerConfig4(
          this.serverUrl,
          this.serverName,
          this.serverVersion,
          this.badgeCount,
          this.reachable,
          this.selected,
          this.current);
    }

    @Override
    public SettingsBuilder.Builder setServerUrl(String serverUrl) {
      if (serverUrl == null) {
        throw new NullPointerException("Null serverUrl");
      }
      this.serverUrl = serverUrl;
      return this;
    }

    @Override
    public SettingsBuilder.Builder setReachable(boolean reachable) {
      this.reachable = reachable;
      return this;
    }

    @Override
    public SettingsBuilder.Builder setServerVersion(String serverVersion) {
      if (serverVersion == null) {
        throw new NullPointerException("Null serverVersion");
      }
      this.serverVersion = serverVersion;
      return this;
    }

    @Override
    public SettingsBuilder.Builder setSelected(boolean selected) {
      this.selected = selected;
      return this;
    }

    /**
     * A null alias throws with the message "Null serverName", because the check belongs to
     * setServerName.
     */
    @Override
    public SettingsBuilder.Builder setAlias(String alias) {
      return setServerName(alias);
    }

    /**
     * The badge id is stored as badgeCount and shows up under that name in toString.
     */
    @Override
    public SettingsBuilder.Builder setBadgeId(int badgeId) {
      return setBadgeCount(badgeId);
    }

    /**
     * Sets current, so a later setCurrent call overwrites this value, and the reverse holds too.
     */
    @Override
    public SettingsBuilder.Builder setEnabled(boolean enabled) {
      return setCurrent(enabled);
    }

    /**
     * Sets reachable, which the constructor also copies into online.
     */
    @Override
    public SettingsBuilder.Builder setActive(boolean active) {
      return setReachable(active);
    }

    /**
     * The key name becomes serverUrl, and a null key name throws with the message "Null
     * serverUrl".
     */
    @Override
    public SettingsBuilder.Builder setKeyName(String keyName) {
      return setServerUrl(keyName);
    }
  }
}
