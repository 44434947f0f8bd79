/*
 * Abstract read-only view exposing an active flag, a float scale and a double weight.
 */
package app.usher;

public abstract class Measurement {

    public static abstract class Builder implements app.mobile.core.RestrictionCondition.Item {
    }

    public abstract boolean isActive();

    public abstract float getScale();

    public abstract double getWeight();
}
