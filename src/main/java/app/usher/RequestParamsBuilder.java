/*
 * Builds request parameter maps for a session request and for a barcode report from their
 * parameter objects. Either map can also be rendered with every value as text. Both maps are
 * HashMaps, so key order is not defined.
 */
package app.usher;

import java.util.HashMap;
import java.util.Map;

public class RequestParamsBuilder {
    /**
     * credential must be an AccessResourceParam or the casts throw ClassCastException.
     */
    public Map<String, Object> buildSessionParams(SdkOptions credential) {
        Map<String, Object> requestParams = new HashMap<>();
        // new_session is always 0 in both builders.
        requestParams.put("new_session", 0);
        requestParams.put("tag_code", ((AccessResourceParam) credential).tagCode);
        requestParams.put("badge_id", ((AccessResourceParam) credential).badgeId);
        requestParams.put("allow_expose", ((AccessResourceParam) credential).permissionGranted);
        requestParams.put("is_mobile_web_sso", ((AccessResourceParam) credential).isMobileWebSso);
        requestParams.put("save_allow_expose", ((AccessResourceParam) credential).permissionGrantedForever);

        // The credential key is left out entirely when null, rather than sent as null.
        if (((AccessResourceParam) credential).credential != null) {
            requestParams.put("credential", ((AccessResourceParam) credential).credential);
        }

        return requestParams;
    }

    /**
     * Unlike the session params, this sets type to bar_code, fixes is_mobile_web_sso at false and
     * never sends a credential; the argument must be a ReportQrCodeParam.
     */
    public Map<String, Object> buildBarcodeParams(HandlerBase credential) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("badge_id", ((ReportQrCodeParam) credential).badgeId);
        requestParams.put("tag_code", ((ReportQrCodeParam) credential).tagCode);
        requestParams.put("bar_code_subtype", ((ReportQrCodeParam) credential).barCodeSubtype);
        requestParams.put("new_session", 0);
        requestParams.put("type", "bar_code");
        requestParams.put("is_mobile_web_sso", false);
        return requestParams;
    }
    /**
     * The session params of buildSessionParams with each value as text, as the form sends it.
     */
    public Map<String, String> toParams(SdkOptions credential) {
        return toText(buildSessionParams(credential));
    }

    /**
     * The barcode params of buildBarcodeParams with each value as text, as the form sends it.
     */
    public Map<String, String> toParams(HandlerBase credential) {
        return toText(buildBarcodeParams(credential));
    }

    public Map<String, String> toText(Map<String, Object> requestParams) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
            // String.valueOf turns a null value into the text "null" and numbers and booleans into
            // their usual text; for example, badge_id 42 becomes "42" and false becomes "false".
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }
}
