/*
 * Checks a server URL against the PreConfig policy and returns it normalized, or throws an
 * ErrorCodeException with code 10021 or 10022.
 */
package app.usher;

public class InputValidator {

    public final String deviceId;
    public final SettingsBuilder.Listener policy;
    public AppMarker currentDevice;

    public InputValidator(SettingsBuilder.Listener policy, String deviceId, AppMarker currentDevice) {
        this.deviceId = deviceId;
        this.policy = policy;
        this.currentDevice = currentDevice;
    }

    public String validate(String input) {
        String url = ServerUrls.normalizeUrl(input);
        // With new servers forbidden, the URL must match the preconfigured one, both passed
        // through normalizeUrl before comparing.
        boolean valid = !((PreConfig) policy).forbidConfigNewServer || url.equals(ServerUrls.normalizeUrl(((PreConfig) policy).preConfiguredServerUrl));
        if (!valid) {
            throw new ErrorCodeException(10021);
        }
        // With switching forbidden, the URL is refused only when the current token is neither the
        // device's own selection nor one for this URL.
        if (((PreConfig) policy).forbidSwitchNewServer
                && !((ServerTokenRepository) currentDevice).getCurrentToken().equals(Selection.of(deviceId))
                && !((ServerConfig2) ((ServerTokenRepository) currentDevice).getCurrentToken()).serverUrl.equals(url)) {
            throw new ErrorCodeException(10022);
        }
        return url;
    }
}
