package stubs.badgeserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the badge server's badge endpoints of app.usher.BadgeApi: GET badge/{badge_id}
 * (the badge as the calling device sees it), GET org/orgbasicinfo/{org_id}
 * (app.usher.OrganizationInfo2's keys), POST badge/{badge_id}/requirements/status (terms and
 * privacy answers, {"status": 1}), the unbinds DELETE badge/device/{badge_id} and
 * DELETE device/{device_id}/badge/{badge_id}, phone provisioning GET/POST provision/code (the SMS
 * is printed here; a wrong code answers 684; with a device_id the code confirms a badge's removal
 * from a device that asks for one), and the profile photo PUT badge/org/image/{badge_id}
 * with GET user/image/badge/{badge_id} (a seeded badge marked with a photo shows a placeholder).
 */
public final class BadgeHandler {
    public final BadgeServer server;
    public final Map<Integer, byte[]> photos = new LinkedHashMap<>();

    public BadgeHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("GET", "/badge/(-?\\d+)", (call, path) -> {
            State.Session session = call.session();
            call.json(server.state.badgeJson(call.badge(session, Integer.parseInt(path.group(1))), session));
        });
        server.route("GET", "/org/orgbasicinfo/(-?\\d+)", (call, path) -> {
            State.Organization organization = server.state.seed.organization;
            if (Integer.parseInt(path.group(1)) != organization.id) {
                throw new Call.Failure(404, "ORG_NOT_FOUND", "No such organization");
            }
            JsonObject json = new JsonObject();
            json.addProperty("org_name", organization.name);
            json.addProperty("org_requires_login", organization.requiresLogin);
            call.json(json);
        });
        server.route("POST", "/badge/(-?\\d+)/requirements/status", (call, path) -> {
            State.Badge badge = call.badge(call.session(), Integer.parseInt(path.group(1)));
            if (call.query.containsKey("termsConditionsAccepted")) {
                badge.termsConditionsAccepted = call.intField("termsConditionsAccepted");
            }
            if (call.query.containsKey("privacyPolicyAccepted")) {
                badge.privacyPolicyAccepted = call.intField("privacyPolicyAccepted");
            }
            JsonObject json = new JsonObject();
            json.addProperty("status", 1);
            call.json(json);
        });
        server.route("DELETE", "/badge/device/(-?\\d+)", (call, path) -> {
            State.Session session = call.session();
            State.Badge badge = call.badge(session, Integer.parseInt(path.group(1)));
            String uuid = call.field("device_id");
            State.Device device = server.state.device(uuid != null ? uuid : String.valueOf(session.deviceUuid));
            if (device == null) {
                throw new Call.Failure(404, "DEVICE_NOT_FOUND", "No such device");
            }
            confirmRemoval(badge, device);
            server.state.unbind(badge.id, device);
            call.empty();
        });
        server.route("DELETE", "/device/(-?\\d+)/badge/(-?\\d+)", (call, path) -> {
            State.Badge badge = call.badge(call.session(), Integer.parseInt(path.group(2)));
            State.Device device = server.state.deviceById(Integer.parseInt(path.group(1)));
            if (device == null || !device.badges.contains(badge.id)) {
                throw new Call.Failure(404, "DEVICE_NOT_FOUND", "No such device for this badge");
            }
            confirmRemoval(badge, device);
            server.state.unbind(badge.id, device);
            call.empty();
        });
        server.route("GET", "/provision/code", this::sendCode);
        server.route("POST", "/provision/code", this::verifyCode);
        server.route("PUT", "/badge/org/image/(-?\\d+)", (call, path) -> {
            State.Badge badge = call.badge(call.session(), Integer.parseInt(path.group(1)));
            // the file part is the largest of the parts
            byte[] photo = null;
            for (byte[] part : call.parts().values()) {
                if (photo == null || part.length > photo.length) {
                    photo = part;
                }
            }
            if (photo == null || photo.length == 0) {
                throw new Call.Failure(400, "MISSING_PARAMETER", "Missing image");
            }
            photos.put(badge.id, photo);
            badge.photoAvailable = true;
            badge.photoChecksum = Integer.toHexString(java.util.Arrays.hashCode(photo));
            call.empty();
        });
        server.route("GET", "/user/image/badge/(-?\\d+)", (call, path) -> {
            byte[] photo = photos.get(Integer.parseInt(path.group(1)));
            State.Badge seeded = server.state.badge(Integer.parseInt(path.group(1)));
            if (photo == null && seeded != null && seeded.photoAvailable) {
                call.send(200, "image/png", placeholderPhoto());
                return;
            }
            if (photo == null) {
                throw new Call.Failure(404, "NOT_FOUND", "No photo");
            }
            call.send(200, "image/jpeg", photo);
        });
    }

    /** The photo of a seeded badge that has one: a plain placeholder, one solid grey-blue square. */
    public static byte[] placeholderPhoto() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, 0x607D8B);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** GET provision/code: sends a new code to the phone given (or enrolled), or "revoke" resends it. */
    public void sendCode(Call call, java.util.regex.Matcher path) throws Exception {
        State.Badge badge = call.badge(call.session(), call.intField("badge_id"));
        String phone = call.field("phone");
        if (phone != null && !phone.isEmpty() && !"revoke".equals(call.field("method"))) {
            badge.phone = phone;
            badge.phoneVerified = false;
        }
        if (badge.phone == null) {
            throw new Call.Failure(685, "DP_NO_PROVISION", "DP_NO_PROVISION");
        }
        textCode(badge);
        call.empty();
    }

    /** Texts a new provision code to the badge's phone (printed here). */
    public void textCode(State.Badge badge) {
        String code = String.format("%06d", server.state.random.nextInt(1000000));
        server.state.provisionCodes.put(badge.id, code);
        System.out.println("SMS to " + badge.phone + " for badge " + badge.id + ": " + code);
    }

    /**
     * A device that asks for it takes a badge off only with the code texted to the badge's phone:
     * this texts one and answers 684; POST provision/code with the device's id and that code removes it.
     */
    public void confirmRemoval(State.Badge badge, State.Device device) {
        if (device.confirmRemoval && badge.phone != null) {
            textCode(badge);
            throw new Call.Failure(684, "DP_INVALID_CODE", "DP_INVALID_CODE");
        }
    }

    /** POST provision/code: checks the code sent for the badge; 684 when it is not that code. */
    public void verifyCode(Call call, java.util.regex.Matcher path) throws Exception {
        State.Badge badge = call.badge(call.session(), call.intField("badge_id"));
        String expected = server.state.provisionCodes.get(badge.id);
        if (expected == null) {
            throw new Call.Failure(685, "DP_NO_PROVISION", "DP_NO_PROVISION");
        }
        if (!expected.equals(call.field("code"))) {
            throw new Call.Failure(684, "DP_INVALID_CODE", "DP_INVALID_CODE");
        }
        server.state.provisionCodes.remove(badge.id);
        // every call carries the caller's device uuid as device_id; a device's id (a number) names
        // the device that the code confirms the badge's removal from
        String deviceId = String.valueOf(call.field("device_id")).trim();
        State.Device other = deviceId.matches("\\d+") ? server.state.deviceById(Integer.parseInt(deviceId)) : null;
        if (other == null) {
            badge.phoneVerified = true;
        } else {
            server.state.unbind(badge.id, other);
        }
        call.empty();
    }
}
