package app.usher;

import java.util.Map;

/**
 * Builds the displayed codes from the code parameters: the TOTP code, the offline part of the
 * usher code and the QR code (UsherCredentialClient, over the native core).
 */
public interface UsherCodeFormatter {

    String getTotpCode(Map<String, Object> params);

    String getUsherCodeOffline(Map<String, Object> params);

    String getUsherCodeQrCode(Map<String, Object> params);
}
