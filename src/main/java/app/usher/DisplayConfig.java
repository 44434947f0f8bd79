package app.usher;

/**
 * Value type built through Builder; build() is abstract, so any checks belong to the subclass.
 */
public abstract class DisplayConfig {

  public abstract int getFirstValue();

  public abstract int getSecondValue();

  public abstract int getThirdValue();

  public abstract boolean isShowGradient();

  /**
   * The settings screen's names for the values above: the feature switch is the gradient flag,
   * the header count is the first value and the notification count is the third.
   */
  public boolean isFeatureEnabled() {
    return isShowGradient();
  }

  public int getOrganizationId() {
    return getFirstValue();
  }

  public int getNotificationCount() {
    return getThirdValue();
  }

  public static abstract class Builder {

    public abstract Builder setFirstValue(int i);

    public abstract Builder setSecondValue(int i);

    public abstract Builder setThirdValue(int i);

    public abstract Builder setShowGradient(boolean bool);

    public abstract DisplayConfig build();
  }
}
