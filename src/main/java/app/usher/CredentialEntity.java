package app.usher;

/**
 * A badge record as the server answers a code check: what the resolver turns into an enrollment
 * state.
 */
public interface CredentialEntity {
}
