/*
 * Abstract type with no members; it declares no state or behavior.
 */
package app.usher;

public abstract class UsherEmptyBase {

}
