package app.usher;

/**
 * The badge filter (DeviceFilter) over the current server's sorted badges, under the name the org
 * login screen's wiring gives it.
 */
public class DeviceBadgeLoader extends DeviceFilter {

  public DeviceBadgeLoader(DeviceBadgeRepository source) {
    super(source);
  }
}
