package app.usher;

public class EnabledFilter2 extends ProcessFilter {
  public boolean enabled;

  private EnabledFilter2(FilterBuilder filterBuilder) {
    enabled = filterBuilder.enabled;
  }

  @Override
  public int getMask() {
    return 0x72;
  }

  @Override
  public boolean matches(ModuleBase module) {
    return !enabled || ((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) module).physicalDeviceStatusModel).bluetoothSupported;
  }

  public static final class FilterBuilder {
    public boolean enabled;

    private FilterBuilder() {
    }

    /**
     * The form the sensor list builder calls; the argument carries nothing.
     */
    FilterBuilder(Object access) {
      this();
    }
  }

  /**
   * The form the sensor list builder calls; the second argument carries nothing.
   */
  EnabledFilter2(FilterBuilder builder, Object access) {
    this(builder);
  }
}
