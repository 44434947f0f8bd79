/*
 * Abstract value holder: getValue yields an int, withEnabled returns a ConfigValue.
 */
package app.usher;

public abstract class ConfigValue {
    public abstract int getValue();

    public abstract ConfigValue withEnabled(boolean enabled);
}
