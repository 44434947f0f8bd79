package app.usher;

import java.util.Arrays;
import java.util.List;

public abstract class BadgeItem {
  /**
   * Type codes that count as supported. Only membership matters, not order.
   */
  public static final List<Integer> supportedTypes = Arrays.asList(
      101,
      102,
      103,
      104,
      108,
      105
  );

  /**
   * Both types start at Integer.MIN_VALUE, all three permission flags are false, and the badge id
   * is empty until set.
   */
  public static Builder newBuilder() {
    BadgeMessage.BadgeMessageBuilder builder = new BadgeMessage.BadgeMessageBuilder();
    builder.secondaryType = Integer.MIN_VALUE;
    builder.setType(Integer.MIN_VALUE);
    Boolean defaultFlag = false;
    builder.permissionGranted = defaultFlag;
    builder.permissionGrantedForever = defaultFlag;
    builder.permissionRequested = defaultFlag;
    builder.setBadgeId("");
    return builder;
  }

  /**
   * A method to indicate this badge is supported or not.
   *
   * @return supported.
   */
  public boolean isSupported() {
    // Assumes this is a BadgeMessage. Any other subclass throws ClassCastException.
    return supportedTypes.contains(((BadgeMessage) this).type);
  }

  @Override
  public String toString() {
    // Prints only type and badge id, for example "type:101,badge_id:abc".
    final StringBuilder builder = new StringBuilder();
    final BadgeMessage message = (BadgeMessage) this;

    builder.append("type:").append(message.type);
    builder.append(",").append("badge_id:").append(message.badgeId);

    return builder.toString();
  }

  /**
   * isSupported under the name the report loader asks it by: whether the access is logged.
   */
  public boolean shouldLog() {
    return isSupported();
  }

  /**
   * This item with the server the usher data loader resolved for it, in the place withBadgeId
   * fills (the fourth value, the server URL).
   */
  public BadgeItem merge(String serverUrl) {
    return withBadgeId(serverUrl);
  }

  public abstract BadgeItem withType(int type);

  public abstract BadgeItem withFlags(boolean permissionGranted, boolean permissionGrantedForever);

  public abstract BadgeItem withBadgeId(String badgeId);

  /**
   * withType under the name the consume-data handler calls it by: this item with the given badge
   * id (the sixth value).
   */
  public BadgeItem withBadgeId(int badgeId) {
    return withType(badgeId);
  }

  /**
   * withFlags under the name the consume-data handler calls it by.
   */
  public BadgeItem withPermission(boolean permissionGranted, boolean permissionGrantedForever) {
    return withFlags(permissionGranted, permissionGrantedForever);
  }

  public static com.google.gson.TypeAdapter<BadgeItem> typeAdapter(com.google.gson.Gson gson) {
    return new AutoValue_BadgeItem.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {
    public abstract Builder setType(int type);

    public abstract Builder setLabel(String label);

    public abstract Builder setBadgeId(String badgeId);

    public abstract BadgeItem build();

    public abstract Builder setSecondaryType(int type);

    public abstract Builder setOrgId(int orgId);

    public abstract Builder setRawContent(String rawContent);
  }
}
