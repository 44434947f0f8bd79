package app.usher;

public class ConditionalFilter extends ProcessFilter {
   public boolean enabled;

   public ConditionalFilter(ConditionalFilter.Builder builder) {
      super();
      this.enabled = builder.enabled;
   }

   @Override
   public int getMask() {
      return 106;
   }

   @Override
   public boolean matches(ModuleBase factor) {
      boolean matches;
      // When enabled, this rejects devices that have no enrolled passcode. When disabled, every
      // factor matches.
      if (this.enabled && !((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) factor).physicalDeviceStatusModel).passcodeEnrolled) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }

   public static final class Builder {
      public boolean enabled;

      public Builder() {
      }

      /**
       * The form the sensor list builder calls; the argument carries nothing.
       */
      Builder(Object access) {
         this();
      }
   }

   /**
    * The form the sensor list builder calls; the second argument carries nothing.
    */
   ConditionalFilter(Builder builder, Object access) {
      this(builder);
   }
}
