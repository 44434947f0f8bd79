/*
 * Empty abstract class with no members.
 */
package app.usher;

public abstract class BaseEventStore {

}
