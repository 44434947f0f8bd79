/*
 * Abstract class with no members; subclasses gain only the type.
 */
package app.usher;

public abstract class EmptyBase {
}
