package app.usher;

/**
 * A signed code as read from and written to JSON: the code and its signature algorithm
 * (RenewCertificate, UsherCodeSignature).
 */
public interface SignedCodeEntity {
}
