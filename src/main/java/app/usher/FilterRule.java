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
