package app.usher;

/**
 * Declares no members, so it acts only as a type.
 */
public interface CodeEvents {
}
