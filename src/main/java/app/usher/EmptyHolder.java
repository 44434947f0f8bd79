package app.usher;

/**
 * Declares an empty concrete class with no members.
 */
public class EmptyHolder {
}
