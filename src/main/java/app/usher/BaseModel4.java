/*
 * Declares an empty abstract base type with no members.
 */
package app.usher;

public abstract class BaseModel4 {
}
