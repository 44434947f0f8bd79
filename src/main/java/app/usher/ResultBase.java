/*
 * Abstract base type with no members.
 */
package app.usher;

public abstract class ResultBase {

}
