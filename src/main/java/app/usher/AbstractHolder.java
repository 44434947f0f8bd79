/*
 * An empty abstract type that declares no fields, constructors or methods.
 */
package app.usher;

public abstract class AbstractHolder {
}
