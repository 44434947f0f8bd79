package app.usher;

/**
 * The authentication config under the name AuthConfigMapper returns it by; its nested GeoRegion
 * is GeoUtils.GeoRegion.
 */
public abstract class AuthService extends AuthenticationConfig {
}
