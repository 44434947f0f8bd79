package app.usher;

/**
 * The parsed body of a grant call (use key, use multi key).
 */
public interface GrantResponse {
}
