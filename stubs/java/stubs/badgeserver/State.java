package stubs.badgeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the badge server stand-in knows, standing in for the organisation's badge server database:
 * the data file (stubs/badgeserver/seed.json) read at start, and what requests change in memory
 * (sessions and tokens, devices and their bindings, favourite keys, replies, requirement answers,
 * reports). The JSON rendered here follows the keys the app's own TypeAdapters read (the badge as
 * app.usher.OrganizationInfo's adapter reads it, keys as app.usher.KeyOrder's and
 * IdentifiedResourceBean's, inbox messages as app.usher.NotificationMessage's, beacons as
 * com.ralrerix.usher.BeaconTypeAdapter's). Callers hold the lock of this object.
 */
public final class State {
    public static final Gson GSON = new Gson();

    public final Seed seed;
    public final SecureRandom random = new SecureRandom();
    public final Map<String, Session> sessionsByAccessToken = new LinkedHashMap<>();
    public final Map<String, Session> sessionsByRefreshToken = new LinkedHashMap<>();
    public final Map<String, Integer> recoveryCodes = new LinkedHashMap<>();
    public final Map<Integer, String> provisionCodes = new LinkedHashMap<>();
    public final Map<String, String> notificationTokens = new LinkedHashMap<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public int nextDeviceId = 1;
    public long nextDiscoveryId = 1;

    public State(Seed seed) {
        this.seed = seed;
        for (Device device : seed.devices) {
            nextDeviceId = Math.max(nextDeviceId, device.id + 1);
        }
    }

    public static State load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new State(GSON.fromJson(reader, Seed.class));
        }
    }

    // ---- the data file's shape ----

    public static final class Seed {
        public Server server = new Server();
        public Organization organization = new Organization();
        public List<User> users = new ArrayList<>();
        public List<Badge> badges = new ArrayList<>();
        public List<Key> keys = new ArrayList<>();
        public List<KeyGroup> keyGroups = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Beacon> beacons = new ArrayList<>();
        public List<Device> devices = new ArrayList<>();
    }

    public static final class Server {
        public String systemName;
        public String codeVersion;
        public String minVersionSupported;
        public String minVersionRecommended;
        public String supportEmail;
        public String supportEmailLabel;
        public String supportPhone;
        public String supportPhoneLabel;
        public String feedbackEmail;
        public String feedbackEmailLabel;
        public boolean verifyCertificate;
        public int accessTokenSeconds = 3600;
        public int certificateDays = 365;
        public long renewAfterExpiresDays;
        public long renewBeforeExpiresDays;
        public Map<String, String> privacy = new LinkedHashMap<>();
        public int desktopUnlockConfirmation;
        public int totpCodeLength = 6;
        public int onlineCodeLength = 4;
        public int offlineCodeLength = 4;
        public int onlineCodeSeconds = 300;
        public int sharedKeyDays = 30;
    }

    public static final class Organization {
        public int id;
        public String name;
        public boolean requiresLogin;
    }

    public static final class User {
        public int id;
        public String username;
        public String password;
        public String firstName;
        public String lastName;
        public String email;
    }

    public static final class Badge {
        public int id;
        public int userId;
        public String name;
        public String title;
        public String group;
        public long createdTs;
        public boolean adminRevoked;
        /** How many devices the badge may be on at once; 0 for no limit (a recovery leaves it out past it). */
        public int deviceLimit;
        public boolean isAdmin;
        public boolean photoAvailable;
        /** Tells one photo from the next (an upload sets it); a seeded photo is the placeholder. */
        public String photoChecksum;
        public String phone;
        public boolean phoneVerified;
        public int termsConditionsAccepted;
        public int privacyPolicyAccepted;
        public String backgroundColor;
        public JsonObject badgeFormat;
        public JsonObject configuration;
        public String locationCondition;
        public String timeCondition;
        public List<JsonObject> telemetryConditions = new ArrayList<>();
        public List<Attribute> attributes = new ArrayList<>();
        public List<Integer> favorites = new ArrayList<>();
    }

    public static final class Attribute {
        public String name;
        public String displayName;
        public String value;
        public boolean visible;
    }

    public static final class Key {
        public int id;
        public String name;
        public String resourceType;
        public List<List<Resource>> columns;
        public boolean granted = true;
        /** Whether using the key shows the badge holder's identity, which the holder must allow first. */
        public boolean exposeIdentity;
        /** A computer whose legacy login still keeps the badge holder's old password: it refuses the login. */
        public boolean legacyLogin;
    }

    public static final class Resource {
        public String resourceId;
        public String resourceName;
    }

    public static final class KeyGroup {
        public String name;
        public List<Integer> badges = new ArrayList<>();
        public List<Integer> keys = new ArrayList<>();
    }

    public static final class Message {
        public int id;
        public int badgeId;
        public int senderBadgeId;
        public String senderName;
        public String senderTitle;
        public String message;
        public List<String> responses = new ArrayList<>();
        /** Epoch seconds, as the app's inbox reads them. */
        public long createdTimestamp;
        public Long repliedTimestamp;
        public String repliedOption;
    }

    public static final class Beacon {
        public int id;
        public String name;
        public String proximityId;
        public int major;
        public int minor;
        public boolean enabled = true;
        public String trigger;
        public String actionType;
        public String actionMessage;
        public String message;
        public Integer keyId;
    }

    public static final class Device {
        public int id;
        public String uuid;
        public String name;
        public int type;
        public String os;
        public String mac;
        public long discoveryId;
        public boolean adminRevoked;
        public List<Integer> badges = new ArrayList<>();
        /** Whether removing a badge from this device takes the code texted to the badge's phone (684 till it is given). */
        public boolean confirmRemoval;
    }

    /** What one login (or recovery) gave a device: its tokens, the user and the badges it holds. */
    public static final class Session {
        public int userId;
        public String deviceUuid;
        public String accessToken;
        public String refreshToken;
        public String credential;
        public long expiresAt;
        public final Set<Integer> badges = new LinkedHashSet<>();
        public final Set<Integer> authenticated = new LinkedHashSet<>();
    }

    // ---- look-ups ----

    public User user(int id) {
        for (User user : seed.users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public User userByName(String username) {
        for (User user : seed.users) {
            if (user.username != null && user.username.equalsIgnoreCase(username)) {
                return user;
            }
        }
        return null;
    }

    public User userByEmail(String email) {
        for (User user : seed.users) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    public Badge badge(int id) {
        for (Badge badge : seed.badges) {
            if (badge.id == id) {
                return badge;
            }
        }
        return null;
    }

    public List<Badge> badgesOf(int userId) {
        List<Badge> badges = new ArrayList<>();
        for (Badge badge : seed.badges) {
            if (badge.userId == userId) {
                badges.add(badge);
            }
        }
        return badges;
    }

    public Key key(int id) {
        for (Key key : seed.keys) {
            if (key.id == id) {
                return key;
            }
        }
        return null;
    }

    /** The keys of every key group the badge belongs to, each once, in group order. */
    public List<Key> keysOf(int badgeId) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (KeyGroup group : seed.keyGroups) {
            if (group.badges.contains(badgeId)) {
                ids.addAll(group.keys);
            }
        }
        List<Key> keys = new ArrayList<>();
        for (Integer id : ids) {
            Key key = key(id);
            if (key != null) {
                keys.add(key);
            }
        }
        return keys;
    }

    public Device device(String uuid) {
        for (Device device : seed.devices) {
            if (device.uuid != null && device.uuid.equalsIgnoreCase(uuid)) {
                return device;
            }
        }
        return null;
    }

    public Device deviceById(int id) {
        for (Device device : seed.devices) {
            if (device.id == id) {
                return device;
            }
        }
        return null;
    }

    public Message message(int id) {
        for (Message message : seed.messages) {
            if (message.id == id) {
                return message;
            }
        }
        return null;
    }

    // ---- changes ----

    public String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** Registers (or renames) the device a signed request came from and gives it a discovery id. */
    public Device registerDevice(String uuid, String name, String mac) {
        Device device = device(uuid);
        if (device == null) {
            device = new Device();
            device.id = nextDeviceId++;
            device.uuid = uuid;
            device.type = 1;
            device.os = "Android";
            seed.devices.add(device);
        }
        if (name != null && !name.isEmpty()) {
            device.name = name;
        }
        if (mac != null && !mac.isEmpty()) {
            device.mac = mac;
        }
        device.discoveryId = nextDiscoveryId++;
        return device;
    }

    /** A new session for the user on the device, holding the given badges. */
    public Session openSession(int userId, String deviceUuid, List<Integer> badges, boolean authenticated) {
        Session session = new Session();
        session.userId = userId;
        session.deviceUuid = deviceUuid;
        session.accessToken = newToken();
        session.refreshToken = newToken();
        session.credential = newToken();
        session.expiresAt = System.currentTimeMillis() + 1000L * seed.server.accessTokenSeconds;
        session.badges.addAll(badges);
        if (authenticated) {
            session.authenticated.addAll(badges);
        }
        sessionsByAccessToken.put(session.accessToken, session);
        sessionsByRefreshToken.put(session.refreshToken, session);
        Device device = deviceUuid == null ? null : device(deviceUuid);
        if (device != null) {
            for (Integer badge : badges) {
                if (!device.badges.contains(badge)) {
                    device.badges.add(badge);
                }
            }
        }
        return session;
    }

    /** Gives the session a new access and refresh token; the old ones stop working. */
    public void renew(Session session) {
        sessionsByAccessToken.remove(session.accessToken);
        sessionsByRefreshToken.remove(session.refreshToken);
        session.accessToken = newToken();
        session.refreshToken = newToken();
        session.expiresAt = System.currentTimeMillis() + 1000L * seed.server.accessTokenSeconds;
        sessionsByAccessToken.put(session.accessToken, session);
        sessionsByRefreshToken.put(session.refreshToken, session);
    }

    /** Unbinds the badge from the device: the device's sessions no longer hold it. */
    public void unbind(int badgeId, Device device) {
        if (device == null) {
            return;
        }
        device.badges.remove(Integer.valueOf(badgeId));
        for (Session session : sessionsByAccessToken.values()) {
            if (device.uuid.equalsIgnoreCase(String.valueOf(session.deviceUuid))) {
                session.badges.remove(badgeId);
                session.authenticated.remove(badgeId);
            }
        }
    }

    // ---- JSON as the app reads it ----

    public int keyCount(int badgeId) {
        return keysOf(badgeId).size();
    }

    /** The badge as app.usher.OrganizationInfo's adapter reads it, seen from the session's device. */
    public JsonObject badgeJson(Badge badge, Session session) {
        User user = user(badge.userId);
        JsonObject json = new JsonObject();
        json.addProperty("id", badge.id);
        json.addProperty("organizationId", seed.organization.id);
        json.addProperty("organizationName", seed.organization.name);
        json.addProperty("name", badge.name);
        json.addProperty("title", badge.title);
        json.addProperty("email", user == null ? null : user.email);
        json.addProperty("createdTs", badge.createdTs);
        json.addProperty("keyCount", keyCount(badge.id));
        json.addProperty("authBadge", seed.organization.requiresLogin);
        json.addProperty("admin_revoked", badge.adminRevoked);
        json.addProperty("isAdmin", badge.isAdmin);
        json.addProperty("photoAvailable", badge.photoAvailable);
        json.addProperty("photoChecksum", !badge.photoAvailable ? null : badge.photoChecksum != null ? badge.photoChecksum : "placeholder-" + badge.id);
        boolean loggedIn = session != null && session.authenticated.contains(badge.id);
        json.addProperty("needAuthentication", seed.organization.requiresLogin && !loggedIn);
        json.addProperty("need_auth", seed.organization.requiresLogin && !loggedIn);
        boolean beacons = false;
        for (Beacon beacon : seed.beacons) {
            beacons |= beacon.enabled;
        }
        json.addProperty("ActiveBeaconExistence", String.valueOf(beacons));

        JsonArray devices = new JsonArray();
        int currentVerifyStatus = badge.phoneVerified ? 1 : 0;
        for (Device device : seed.devices) {
            if (!device.badges.contains(badge.id)) {
                continue;
            }
            boolean current = session != null && device.uuid.equalsIgnoreCase(String.valueOf(session.deviceUuid));
            int verifyStatus = badge.phoneVerified ? 1 : 0;
            JsonObject item = new JsonObject();
            item.addProperty("device_id", device.id);
            item.addProperty("device_guid", device.uuid);
            item.addProperty("device_name", device.name);
            item.addProperty("device_type", device.type);
            item.addProperty("device_OS", device.os);
            item.addProperty("device_status", current && !loggedIn && seed.organization.requiresLogin ? 0 : 1);
            item.addProperty("device_verify_status", verifyStatus);
            item.addProperty("device_admin_revoked", device.adminRevoked);
            item.addProperty("is_current", current);
            devices.add(item);
        }
        json.add("devices", devices);
        json.addProperty("currentDeviceBadgeVerifyStatus", currentVerifyStatus);

        JsonObject requirement = new JsonObject();
        requirement.addProperty("termsConditionsAccepted", badge.termsConditionsAccepted);
        requirement.addProperty("privacyPolicyAccepted", badge.privacyPolicyAccepted);
        json.add("badgeRequirement", requirement);

        JsonObject info = new JsonObject();
        info.addProperty("firstName", user == null ? null : user.firstName);
        info.addProperty("lastName", user == null ? null : user.lastName);
        info.addProperty("group", badge.group);
        json.addProperty("badgeInfo", info.toString());

        JsonArray keys = new JsonArray();
        JsonArray values = new JsonArray();
        for (Attribute attribute : badge.attributes) {
            JsonObject key = new JsonObject();
            key.addProperty("name", attribute.name);
            key.addProperty("displayName", attribute.displayName);
            key.addProperty("visible", attribute.visible);
            keys.add(key);
            JsonObject value = new JsonObject();
            value.addProperty("name", attribute.name);
            value.addProperty("value", attribute.value);
            values.add(value);
        }
        JsonObject organizationBadge = new JsonObject();
        organizationBadge.addProperty("displayProperties", keys.toString());
        json.add("organizationBadge", organizationBadge);
        json.addProperty("badgeInfoAdditional", values.toString());

        JsonObject provision = new JsonObject();
        if (badge.phone != null) {
            JsonObject phone = new JsonObject();
            phone.addProperty("number", badge.phone);
            provision.add("phone", phone);
        }
        provision.addProperty("status", badge.phone != null ? 1 : 0);
        json.add("provision", provision);

        JsonObject config = new JsonObject();
        config.addProperty("badgeBgUrl", badge.backgroundColor);
        config.addProperty("badgeFormat", badge.badgeFormat == null ? null : badge.badgeFormat.toString());
        config.addProperty("locationCondition", badge.locationCondition);
        config.addProperty("timeCondition", badge.timeCondition);
        JsonArray telemetry = new JsonArray();
        for (JsonObject condition : badge.telemetryConditions) {
            telemetry.add(condition);
        }
        config.addProperty("telemetryCondition", telemetry.toString());
        json.add("organizationBadgeConfig", config);
        json.add("configuration", badge.configuration == null ? new JsonObject() : badge.configuration);
        return json;
    }

    /** A key as app.usher.IdentifiedResourceBean's adapter reads it. */
    public JsonObject keyJson(Key key) {
        JsonObject json = new JsonObject();
        json.addProperty("id", key.id);
        json.addProperty("name", key.name);
        JsonObject resource = new JsonObject();
        resource.addProperty("resource_type", key.resourceType);
        if (key.columns != null) {
            JsonArray columns = new JsonArray();
            for (List<Resource> column : key.columns) {
                JsonArray keys = new JsonArray();
                for (Resource item : column) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("resource_id", item.resourceId);
                    entry.addProperty("resource_name", item.resourceName);
                    keys.add(entry);
                }
                JsonObject columnJson = new JsonObject();
                columnJson.add("keys", keys);
                columns.add(columnJson);
            }
            JsonObject layout = new JsonObject();
            layout.add("columns", columns);
            JsonObject settings = new JsonObject();
            settings.add("layout", layout);
            // com.ralrerix.usher.KeyResourceSettingsBeanJsonAdapter reads the settings as JSON text
            resource.addProperty("settings", settings.toString());
        }
        json.add("resource", resource);
        return json;
    }

    /** An inbox message as app.usher.NotificationMessage's adapter reads it. */
    public JsonObject messageJson(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("notification_id", message.id);
        json.addProperty("sender_badge_id", message.senderBadgeId);
        json.addProperty("sender_name", message.senderName);
        json.addProperty("sender_title", message.senderTitle);
        json.addProperty("message", message.message);
        JsonArray responses = new JsonArray();
        for (String response : message.responses) {
            responses.add(response);
        }
        json.add("responses", responses);
        json.addProperty("created_timestamp", message.createdTimestamp);
        if (message.repliedTimestamp != null) {
            json.addProperty("replied_timestamp", message.repliedTimestamp);
            json.addProperty("replied_option", message.repliedOption);
        }
        return json;
    }

    /** One beacon entry as com.ralrerix.usher.BeaconTypeAdapter reads it: {proximity id: beacon}. */
    public JsonObject beaconJson(Beacon beacon) {
        JsonObject json = new JsonObject();
        json.addProperty("id", beacon.id);
        json.addProperty("beaconName", beacon.name);
        json.addProperty("proximity_id", beacon.proximityId);
        json.addProperty("major", beacon.major);
        json.addProperty("minor", beacon.minor);
        json.addProperty("enable", String.valueOf(beacon.enabled));
        json.addProperty("trigger_mechanism", beacon.trigger);
        json.addProperty("action_type", beacon.actionType);
        json.addProperty("action_message", beacon.actionMessage);
        json.addProperty("message", beacon.message);
        json.addProperty("org_id", seed.organization.id);
        Key key = beacon.keyId == null ? null : key(beacon.keyId);
        json.addProperty("keyName", key == null ? null : key.name);
        json.add("actions", new JsonArray());
        JsonObject entry = new JsonObject();
        // keyed by the beacon's region, proximity id:major:minor, as the app monitors it
        entry.add(beacon.proximityId + ":" + beacon.major + ":" + beacon.minor, json);
        return entry;
    }
}
