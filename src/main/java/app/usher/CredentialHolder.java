/*
 * Plain holder that pairs a UsherCodeRepository store with a ServiceMarker client in public
 * mutable fields, with no logic.
 */
package app.usher;

public class CredentialHolder {
    public UsherCodeRepository store;
    public ServiceMarker credentialClient;

    public CredentialHolder(UsherCodeRepository store, ServiceMarker credentialClient) {
        this.store = store;
        this.credentialClient = credentialClient;
    }
}
