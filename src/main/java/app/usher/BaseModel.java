/*
 * Empty abstract base type; it declares no fields or methods.
 */
package app.usher;

public abstract class BaseModel {
}
