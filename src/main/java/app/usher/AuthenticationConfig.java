package app.usher;

/**
 * The authentication config of a badge under the name the badge mapper holds it by; every
 * GeoUtils-based org config (AbstractOrgConfig, SecuritySettings) is one.
 */
public abstract class AuthenticationConfig extends GeoUtils {
}
