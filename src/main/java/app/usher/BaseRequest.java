/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.usher;

public abstract class BaseRequest {
}
