/*
 * Immutable set of six notification channel strings, plus locationTrackingChannelId, which always
 * holds the same value as locationTrackingChannel. equals, hashCode and toString work over the six
 * constructor values.
 */
package app.usher;

public final class NotificationChannelConfig extends AbstractDeviceStatus {
  public final String inboxMessage;

  public final String beaconAction;

  public final String logicalAccess;

  public final String beaconMessage;

  public final String logicalAccessResult;

  public final String locationTrackingChannel;
  /**
   * The location tracking service's name for the same channel.
   */
  public final String locationTrackingChannelId;

  /**
   * Takes only six strings. The seventh field is filled from locationTrackingChannel, so the two
   * fields can never differ.
   */
  public NotificationChannelConfig(
      String inboxMessage,
      String beaconAction,
      String logicalAccess,
      String beaconMessage,
      String logicalAccessResult,
      String locationTrackingChannel) {
    this.inboxMessage = inboxMessage;
    this.beaconAction = beaconAction;
    this.logicalAccess = logicalAccess;
    this.beaconMessage = beaconMessage;
    this.logicalAccessResult = logicalAccessResult;
    this.locationTrackingChannel = locationTrackingChannel;
    this.locationTrackingChannelId = locationTrackingChannel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares the six constructor fields with equals. locationTrackingChannelId is left out,
    // which changes no result because it always equals locationTrackingChannel. Any null field
    // makes equals or hashCode throw NullPointerException.
    if (o instanceof NotificationChannelConfig) {
      AbstractDeviceStatus that = (AbstractDeviceStatus) o;
      return (this.inboxMessage.equals(((NotificationChannelConfig) that).inboxMessage))
          && (this.beaconAction.equals(((NotificationChannelConfig) that).beaconAction))
          && (this.logicalAccess.equals(((NotificationChannelConfig) that).logicalAccess))
          && (this.beaconMessage.equals(((NotificationChannelConfig) that).beaconMessage))
          && (this.logicalAccessResult.equals(((NotificationChannelConfig) that).logicalAccessResult))
          && (this.locationTrackingChannel.equals(((NotificationChannelConfig) that).locationTrackingChannel));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash. It covers the
    // same six fields that equals uses, so equal configs hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= inboxMessage.hashCode();
    h$ *= 1000003;
    h$ ^= beaconAction.hashCode();
    h$ *= 1000003;
    h$ ^= logicalAccess.hashCode();
    h$ *= 1000003;
    h$ ^= beaconMessage.hashCode();
    h$ *= 1000003;
    h$ ^= logicalAccessResult.hashCode();
    h$ *= 1000003;
    h$ ^= locationTrackingChannel.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Prints the six constructor fields and leaves out the duplicate id field.
    return "NotificationChannelConfig{"
        + "inboxMessage=" + inboxMessage + ", "
        + "beaconAction=" + beaconAction + ", "
        + "logicalAccess=" + logicalAccess + ", "
        + "beaconMessage=" + beaconMessage + ", "
        + "logicalAccessResult=" + logicalAccessResult + ", "
        + "locationTrackingChannel=" + locationTrackingChannel
        + "}";
  }
}
