package app.usher;

/**
 * The answer of the region code check, as the region use case hands it to toEnrollmentState.
 */
public interface RegionResponse extends CredentialEntity {
}
