package app.usher;

public class FilterRule extends ProcessFilter {
  public FilterRule(Builder paramBuilder) {
      this.disabled = paramBuilder.disabled;
  }

  /**
   * For the rules that extend this one and keep their own builder; the rule is then enabled.
   */
  public FilterRule() {
  }
  
  public boolean disabled;
  
  public static final class Builder {
      public boolean disabled;
      /**
       * disabled under the name the sensor list builder sets it by: a revoked badge disables the rule.
       */
      public boolean revoked;

    public Builder() {
    }

    /**
     * The form the sensor list builder calls; the argument carries nothing.
     */
    Builder(Object access) {
      this();
    }
  }
  
  @Override
  public int getMask() {
    return 100;
  }
  
  /**
   * The argument is ignored, so every module passes unless the rule is disabled.
   */
  @Override
  public boolean matches(ModuleBase paramModuleBase) {
    return (!this.disabled);
  }

  /**
   * The form the sensor list builder calls: it fills the builder's revoked; the second argument
   * carries nothing.
   */
  FilterRule(Builder builder, Object access) {
    this.disabled = builder.revoked;
  }
}
