/*
 * Base for a type-bearing badge status. newBuilder hands out a DeviceEntity builder with deviceId
 * preset to Integer.MIN_VALUE.
 */
package app.usher;

public abstract class BadgeStatus {
  public static Builder newBuilder() {
    DeviceEntity.DeviceEntityBuilder builder = new DeviceEntity.DeviceEntityBuilder();
    builder.deviceId = Integer.MIN_VALUE;
    return builder;
  }

  public abstract int getType();

  public abstract static class Builder {
    public abstract BadgeStatus build();
  }
}
