package app.usher;

/**
 * Value type built through Builder; build() is abstract, so any checks belong to the subclass.
 */
public abstract class DisplayConfig {

  public abstract int getFirstValue();

  public abstract int getSecondValue();

  public abstract int getThirdValue();

  public abstract boolean isShowGradient();

  public static abstract class Builder {

    public abstract Builder setFirstValue(int i);

    public abstract Builder setSecondValue(int i);

    public abstract Builder setThirdValue(int i);

    public abstract Builder setShowGradient(boolean bool);

    public abstract DisplayConfig build();
  }
}
