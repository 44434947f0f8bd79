/*
 * Empty abstract base type; subclasses supply all state and behavior.
 */
package app.usher;

public abstract class BaseConfigHolder {
}
