package app.usher;

/**
 * The consent client under the name the legal consent screen gives it; PrivacyConsentRepository
 * is one.
 */
public interface ConsentNotifier extends ConsentClient {
}
