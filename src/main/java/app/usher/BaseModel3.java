/*
 * Declares an empty abstract base type with no state or behaviour.
 */
package app.usher;

public abstract class BaseModel3 {
}
