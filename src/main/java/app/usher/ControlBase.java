/*
 * Abstract base with no members; it only serves as a common supertype.
 */
package app.usher;

public abstract class ControlBase {

}
