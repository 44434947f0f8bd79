package app.usher;

/**
 * Empty abstract class with no members, used only as a common supertype.
 */
public abstract class UsherBaseProvider {
}
