/*
 * Abstract base that joins CredentialEntity and RegionResponse and adds no members itself.
 */
package app.usher;

public abstract class BaseRecord implements CredentialEntity, RegionResponse {
}
