/*
 * Gson TypeAdapter that turns DeviceUserInfo values into JSON objects and back, building
 * AuthToken2 instances when reading. write emits nine keys in a fixed order, writing an explicit
 * JSON null for each null reference field and always writing the two int keys, so every key is
 * present. read gathers the same keys into locals seeded from the adapter's default fields, then
 * passes them by position to the AuthToken2 constructor. Delegate adapters for String, Integer and
 * the two list types come from the shared Gson instance on first use and are cached in volatile
 * fields for later calls.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behavior; it only forwards its arguments to BadgeRecoveryBean, and
 * AuthTokenAdapter.read returns instances of it.
 */
public final class AuthToken2 extends BadgeRecoveryBean {
    /**
     * read passes, in order, access token, refresh token, device name, device id, reach-limit
     * badges, auth badges, no-auth badges, discovery id and user id, so any change to this
     * parameter order must be mirrored there.
     */
    public AuthToken2(String str, String str2, String str3, int i2, List<BaseEntity2> list, List<BaseRecord> list2, List<BaseRecord> list3, String str4, int i3) {
        super(str, str2, str3, i2, list, list2, list3, str4, i3);
    }

    public static final class AuthTokenAdapter extends TypeAdapter<DeviceUserInfo> {
        public final Gson gson;
        /**
         * Lazily filled caches of delegate adapters. Each use copies the field into a local,
         * fetches from Gson if it is still null and stores the result; because the fields are
         * volatile, a concurrent first use can at most fetch an adapter twice, and the later store
         * simply replaces the earlier one.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<List<BaseEntity2>> reachLimitBadgesAdapter;
        /**
         * One cache serves both badges_auth and badges_noauth, since both are List<BaseRecord>.
         */
        public volatile TypeAdapter<List<BaseRecord>> badgesAdapter;

        /**
         * Defaults for read: a key that is missing, or present with a JSON null, leaves its
         * constructor argument at these values, null for references and 0 for the two ints. They
         * are public and mutable, so changing them changes what read returns for absent keys.
         */
        public String accessToken = null;
        public String refreshToken = null;
        public String deviceName = null;
        public int deviceId = 0;
        public List<BaseEntity2> reachLimitBadges = null;
        public List<BaseRecord> badgesAuth = null;
        public List<BaseRecord> badgesNoauth = null;
        public String discoveryId = null;
        public int userId = 0;

        public AuthTokenAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes access_token, refresh_token, device_name, device_id, reach_limit_badges,
         * badges_auth, badges_noauth, discovery_id and userId in this order; read accepts them in
         * any order.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, DeviceUserInfo object) throws IOException {
            // A null value becomes a bare JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("access_token");
            // Precondition: the value must be a BadgeRecoveryBean, or this cast throws
            // ClassCastException. The reference fields are read straight from the bean, while the
            // two int keys come from the DeviceUserInfo accessors deviceId() and userId().
            BadgeRecoveryBean bean = (BadgeRecoveryBean) object;
            if (bean.accessToken == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field once into a local keeps the null check and the write
                // on the same adapter instance.
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, bean.accessToken);
            }
            jsonWriter.name("refresh_token");
            if (bean.refreshToken == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, bean.refreshToken);
            }
            jsonWriter.name("device_name");
            if (bean.deviceName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, bean.deviceName);
            }
            jsonWriter.name("device_id");
            // device_id and userId get no null branch, so both keys always carry whatever
            // deviceId() and userId() return.
            TypeAdapter<Integer> integerAdapter__ = integerAdapter;
            if (integerAdapter__ == null) {
                integerAdapter__ = gson.getAdapter(Integer.class);
                integerAdapter = integerAdapter__;
            }
            integerAdapter__.write(jsonWriter, object.deviceId());
            jsonWriter.name("reach_limit_badges");
            if (bean.reachLimitBadges == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<BaseEntity2>> reachLimitBadgesAdapter__ = reachLimitBadgesAdapter;
                if (reachLimitBadgesAdapter__ == null) {
                    // getParameterized builds the List<BaseEntity2> type so Gson picks an adapter
                    // that knows the element type; this unchecked cast is why the method
                    // suppresses warnings.
                    reachLimitBadgesAdapter__ = (TypeAdapter<List<BaseEntity2>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseEntity2.class));
                    reachLimitBadgesAdapter = reachLimitBadgesAdapter__;
                }
                reachLimitBadgesAdapter__.write(jsonWriter, bean.reachLimitBadges);
            }
            jsonWriter.name("badges_auth");
            if (bean.badgesAuth == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<BaseRecord>> badgesAdapter__ = badgesAdapter;
                if (badgesAdapter__ == null) {
                    badgesAdapter__ = (TypeAdapter<List<BaseRecord>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseRecord.class));
                    badgesAdapter = badgesAdapter__;
                }
                badgesAdapter__.write(jsonWriter, bean.badgesAuth);
            }
            jsonWriter.name("badges_noauth");
            if (bean.badgesNoauth == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<BaseRecord>> badgesAdapter__ = badgesAdapter;
                if (badgesAdapter__ == null) {
                    badgesAdapter__ = (TypeAdapter<List<BaseRecord>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseRecord.class));
                    badgesAdapter = badgesAdapter__;
                }
                badgesAdapter__.write(jsonWriter, bean.badgesNoauth);
            }
            jsonWriter.name("discovery_id");
            if (bean.discoveryId == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, bean.discoveryId);
            }
            // Unlike the other keys this one is camelCase; read matches the same spelling, so
            // renaming only one side would make read skip it and leave the user id at its default
            // 0.
            jsonWriter.name("userId");
            TypeAdapter<Integer> integerAdapter__1 = integerAdapter;
            if (integerAdapter__1 == null) {
                integerAdapter__1 = gson.getAdapter(Integer.class);
                integerAdapter = integerAdapter__1;
            }
            integerAdapter__1.write(jsonWriter, object.userId());
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON value; keys may arrive in any order, and each value is parsed by the same
         * cached delegates that write uses.
         */
        @SuppressWarnings("unchecked")
        @Override
        public DeviceUserInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null as the whole value is consumed and returns null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from the adapter's default and is overwritten per key, so if a key
            // appears twice the last value wins.
            String localAccessToken = accessToken;
            String localRefreshToken = refreshToken;
            String localDeviceName = deviceName;
            int localDeviceId = deviceId;
            List<BaseEntity2> localReachLimitBadges = reachLimitBadges;
            List<BaseRecord> localBadgesAuth = badgesAuth;
            List<BaseRecord> localBadgesNoauth = badgesNoauth;
            String localDiscoveryId = discoveryId;
            int localUserId = userId;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed and ignored, so that local keeps its
                // default; e.g. device_id: null yields device id 0. The Integer reads below are
                // therefore only reached with a non-null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "access_token": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localAccessToken = stringAdapter__.read(jsonReader);
                        break;
                    }
                    case "refresh_token": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localRefreshToken = stringAdapter__.read(jsonReader);
                        break;
                    }
                    case "device_name": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localDeviceName = stringAdapter__.read(jsonReader);
                        break;
                    }
                    case "device_id": {
                        TypeAdapter<Integer> integerAdapter__ = integerAdapter;;
                        if (integerAdapter__ == null) {
                            integerAdapter__ = gson.getAdapter(Integer.class);
                            integerAdapter = integerAdapter__;
                        }
                        localDeviceId = integerAdapter__.read(jsonReader);
                        break;
                    }
                    case "reach_limit_badges": {
                        TypeAdapter<List<BaseEntity2>> reachLimitBadgesAdapter__ = reachLimitBadgesAdapter;;
                        if (reachLimitBadgesAdapter__ == null) {
                            reachLimitBadgesAdapter__ = (TypeAdapter<List<BaseEntity2>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseEntity2.class));
                            reachLimitBadgesAdapter = reachLimitBadgesAdapter__;
                        }
                        localReachLimitBadges = reachLimitBadgesAdapter__.read(jsonReader);
                        break;
                    }
                    case "badges_auth": {
                        TypeAdapter<List<BaseRecord>> badgesAdapter__ = badgesAdapter;;
                        if (badgesAdapter__ == null) {
                            badgesAdapter__ = (TypeAdapter<List<BaseRecord>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseRecord.class));
                            badgesAdapter = badgesAdapter__;
                        }
                        localBadgesAuth = badgesAdapter__.read(jsonReader);
                        break;
                    }
                    case "badges_noauth": {
                        TypeAdapter<List<BaseRecord>> badgesAdapter__ = badgesAdapter;;
                        if (badgesAdapter__ == null) {
                            badgesAdapter__ = (TypeAdapter<List<BaseRecord>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseRecord.class));
                            badgesAdapter = badgesAdapter__;
                        }
                        localBadgesNoauth = badgesAdapter__.read(jsonReader);
                        break;
                    }
                    case "discovery_id": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localDiscoveryId = stringAdapter__.read(jsonReader);
                        break;
                    }
                    case "userId": {
                        TypeAdapter<Integer> integerAdapter__ = integerAdapter;;
                        if (integerAdapter__ == null) {
                            integerAdapter__ = gson.getAdapter(Integer.class);
                            integerAdapter = integerAdapter__;
                        }
                        localUserId = integerAdapter__.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their entire value skipped, nested objects and arrays
                    // included, so extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // An AuthToken2 is always built once the object closes, even from {}, which yields
            // nulls and zeros from the defaults.
            return new AuthToken2(
                    localAccessToken,
                    localRefreshToken,
                    localDeviceName,
                    localDeviceId,
                    localReachLimitBadges,
                    localBadgesAuth,
                    localBadgesNoauth,
                    localDiscoveryId,
                    localUserId);
        }

    }

}
