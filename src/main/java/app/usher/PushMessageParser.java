/*
 * Turns a push notification's string map into a JsonModel2 by dispatching on "msg_type" and, for
 * type 7, on "sub_type". Types 2 and 3 decode a JSON "info" payload with Gson type adapters, while
 * type 7 reads flat keys straight from the map. Each branch starts from buildBase, which fills in
 * the server URL and sent time, and then sets a numeric type code, a tag code, ids and a client
 * name. An unknown type or subtype throws a RuntimeException instead of returning null.
 */
package app.usher;

import java.io.IOException;
import java.util.Map;

public class PushMessageParser {
    public Callback4 errorLogger;
    /**
     * Must be a ServerTokenRepository whenever buildBase lacks a host or port, because it is cast
     * there to read the current server URL.
     */
    public AppMarker configProvider;

    public PushMessageParser(Callback4 errorHandler, AppMarker configProvider) {
        this.errorLogger = errorHandler;
        this.configProvider = configProvider;
    }

    /**
     * A missing or non-numeric msg_type makes Integer.valueOf throw NumberFormatException, which
     * is not caught here.
     */
    public JsonModel2 parse(Map<String, String> data) {
        try {
            int type = Integer.valueOf(data.get("msg_type"));
            JsonModel2 returnVal;
            if (type == 2) {
                returnVal = parseInfoMessage(data);
            } else if (type == 3) {
                returnVal = parseSessionMessage(data);
            } else if (type == 7) {
                int subtype = Integer.valueOf(data.get("sub_type"));
                returnVal = parseSubType(subtype, data);
            } else {
                AppLogger logger = (AppLogger) errorLogger;
                logger.logError("Unsupported Push Notification Type.");
                throw new RuntimeException("Unsupported Push Notification Type : " + type);
            }

            return returnVal;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public final JsonModel2 parseSessionMessage(Map<String, String> data) throws IOException {
        String value = data.get("info");
        ClientIdentity bean = ClientIdentity.typeAdapter(new com.google.gson.Gson()).fromJson(value);
        LogicalAccessPushNotification sessionBean = (LogicalAccessPushNotification) bean;

        String serverHost = sessionBean.serverHost;
        String port = sessionBean.serverPort;
        JsonModel2.Builder builder = buildBase(data, serverHost, port);
        builder.setTagCode(sessionBean.qrCode);
        // Broadcast sessions get type 100005 and direct ones get 100003.
        builder.setType(sessionBean.isBroadcast ? 100005 : 100003);
        builder.setOrgId(sessionBean.orgId);
        builder.setBadgeId(sessionBean.badgeId);
        builder.setClientName(sessionBean.clientName);
        return builder.build();
    }

    /**
     * Subtype 1 yields type 100006 and subtype 2 yields 100007; any other value throws with the
     * whole map in the message.
     */
    public final JsonModel2 parseSubType(int subType, Map<String, String> data) {
        if (subType != 1) {
            if (subType == 2) {
                String serverHost = data.get("server_host");
                String serverPort = data.get("server_port");
                JsonModel2.Builder base = buildBase(data, serverHost, serverPort);
                base.setType(100007);
                String computerGuid = data.get("computer_guid");
                String sessionId = data.get("session_id");
                base.setBadgeId(Integer.valueOf(data.get("badge_id")));
                base.setOrgId(Integer.valueOf(data.get("org_id")));
                base.setClientName(data.get("computer_name"));
                // Joins the two values with "###", so computer_guid "abc" and session_id "s1" give
                // "abc###s1"; a missing key appears as the text "null".
                base.setTagCode(computerGuid + "###" + sessionId);
                return base.build();
            } else {
                throw new RuntimeException("Unwanted Notification : " + data);
            }
        } else {
            String serverHost = data.get("server_host");
            String serverPort = data.get("server_port");
            JsonModel2.Builder base = buildBase(data, serverHost, serverPort);
            // No org id is set on this path, so it keeps the Integer.MIN_VALUE seeded by
            // buildBase.
            base.setType(100006);
            base.setBadgeId(Integer.valueOf(data.get("badge_id")));
            String pairCode = data.get("pairing_id");
            String codeVal = data.get("code");
            base.setTagCode(pairCode + "###" + codeVal);
            base.setClientName(data.get("msg"));
            return base.build();
        }
    }

    public final JsonModel2 parseInfoMessage(Map<String, String> data) throws IOException {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        VpnPushNotificationBean bean = (VpnPushNotificationBean)
                new OtpVerifyBean.OtpVerifyBeanTypeAdapter(gson).fromJson(data.get("info"));
        JsonModel2.Builder builder = buildBase(data, bean.serverHost, bean.serverPort);
        builder.setTagCode(bean.otp);
        builder.setType(100004);
        builder.setBadgeId(bean.badgeId);
        builder.setOrgId(bean.orgId);
        builder.setClientName(bean.appName);
        return builder.build();
    }

    /**
     * Host and port are used only when both are non-null; otherwise the current token's serverUrl
     * is used, so a payload with a host but no port has its host ignored.
     */
    public final JsonModel2.Builder buildBase(Map<String, String> data, String host, String port) {
        PushNotificationEntity.Builder builderBase = new PushNotificationEntity.Builder();
        // Seeds both ids with Integer.MIN_VALUE; the branches overwrite them only when the payload
        // carries a value.
        builderBase.setOrgId(Integer.MIN_VALUE);
        builderBase.setBadgeId(Integer.MIN_VALUE);
        final String maybeUrl;
        if (host != null && port != null) {
            maybeUrl = ServerUrls.buildUrl(host, port);
        } else {
            ServerTokenRepository tokenRepository = (ServerTokenRepository) configProvider;
            maybeUrl = ((ServerConfig2) tokenRepository.getCurrentToken()).serverUrl;
        }
        if (maybeUrl == null) {
            throw new NullPointerException("Null serverUrl");
        }
        builderBase.serverUrl = maybeUrl;
        // A missing or non-numeric "google.sent_time" makes Long.valueOf throw
        // NumberFormatException.
        long time = Long.valueOf(data.get("google.sent_time"));
        builderBase.createAt = time;
        return builderBase;
    }
}
