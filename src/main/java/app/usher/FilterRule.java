package app.usher;

public class FilterRule extends ProcessFilter {
  public FilterRule(Builder paramBuilder) {
      this.disabled = paramBuilder.disabled;
  }
  
  public boolean disabled;
  
  public static final class Builder {
      public boolean disabled;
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
}
