/*
 * Abstract class that implements PasswordHint and declares no members of its own.
 */
package app.usher;

public abstract class BaseMarker3 implements PasswordHint {
}
