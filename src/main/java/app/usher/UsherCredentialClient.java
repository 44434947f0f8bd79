/*
 * Sends named requests to the CppManager notification center and reads back a single string field
 * from the reply. Each request method wraps its parameter map in a JSONObject under a fixed action
 * name, posts it and returns one key of the JSON reply. getTotpCode may return early without
 * posting. All calls but convertPublicKey go through the default center; convertPublicKey uses the
 * injected CppManager.
 */
package app.usher;

import com.ralrerix.usher.CppManager;
import com.ralrerix.usher.Notification;

import java.util.Map;

import org.json.JSONObject;

public class UsherCredentialClient implements ServiceMarker, UsherCodeFormatter, app.usher.core.Logger {
    public final CppManager cppManager;

    public UsherCredentialClient(CppManager cppManager) {
        this.cppManager = cppManager;
    }

    /**
     * Posts to CppManager.getDefaultCenter(), not to the cppManager field.
     */
    public final JSONObject postRequest(Notification request) {
        return CppManager.getDefaultCenter().postNotification(request);
    }

    public String getUsherCodeQrCode(Map<String, Object> params) {
        Notification request = new UsherNotification("UGetUsherCodeQrCode", new JSONObject(params));
        JSONObject response = postRequest(request);
        // optString returns an empty string when the key is missing, so callers cannot tell a
        // missing result from an empty one.
        return response.optString("usher_code_qr_code");
    }

    public String getUsherCodeOffline(Map<String, Object> params) {
        Notification request = new UsherNotification("UGetUsherCodeOffline", new JSONObject(params));
        JSONObject response = postRequest(request);
        return response.optString("usher_code_offline");
    }

    public String getTotpCode(Map<String, Object> params) {
        // 原始密钥为null或空字符串时不发起请求
        Object mumsValue = params.get("totp_code_raw_key");
        // Only a null value or an empty String skips the call; a non-String value is always sent.
        // The early "" matches what a missing totp_code gives.
        if (mumsValue == null || (mumsValue instanceof String && "".equals(mumsValue))) {
            return "";
        }
        Notification request = new UsherNotification("UGetTotpCode", new JSONObject(params));
        JSONObject response = postRequest(request);
        return response.optString("totp_code");
    }

    public String convertPublicKey(Map<String, ?> params) {
        Notification request = new UsherNotification("URSAConvertKeyFormat", new JSONObject(params));
        // The only call here that goes through the injected cppManager.
        JSONObject response = cppManager.postNotification(request);
        return response.optString("converted_public_key");
    }

    public String generateSignature(Map<String, String> params) {
        Notification request = new UsherNotification("UGenerateSignature", new JSONObject(params));
        JSONObject response = CppManager.getDefaultCenter().postNotification(request);
        return response.optString("signature");
    }

    public String getCsrCertificate(Map<String, Object> params) {
        Notification request = new UsherNotification("UGetCsrCertificate", new JSONObject(params));
        JSONObject response = CppManager.getDefaultCenter().postNotification(request);
        return response.optString("csr_certificate");
    }

    public String getP12Certificate(Map<String, Object> params) {
        Notification request = new UsherNotification("UGetP12Certificate", new JSONObject(params));
        JSONObject response = CppManager.getDefaultCenter().postNotification(request);
        return response.optString("p12_certificate");
    }
}
