/*
 * An empty abstract base class with no fields or methods; subclasses share only its type.
 */
package app.usher;

public abstract class AbstractMarker {

}
