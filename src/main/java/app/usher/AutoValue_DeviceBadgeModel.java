/*
 * Gives DeviceBadgeModel a concrete class and a Gson TypeAdapter that turns it into, and back
 * from, a JSON object with eight named keys. Writing casts each non-null CacheStatus to
 * DeviceBadgeModel and emits every key in a fixed order. Reading fills eight locals from defaults,
 * overwrites them for each recognised key and then calls the constructor. Delegate adapters for
 * String, Integer, AuthState.AuthStage and Boolean come from the Gson instance on first use and
 * are cached in volatile fields that write and read share. The superclass constructor rejects null
 * deviceUuid, status and badgeName, so JSON must supply all three.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_DeviceBadgeModel extends DeviceBadgeModel {

    /**
     * Only forwards; the null checks on deviceUuid, status and badgeName happen in
     * DeviceBadgeModel.
     */
    public AutoValue_DeviceBadgeModel(String deviceUuid, int badgeId, AuthState.AuthStage status, boolean adminRevoked, int orgId, String badgeName, String backgroundColor, String orgIconUrl) {
        super(deviceUuid, badgeId, status, adminRevoked, orgId, badgeName, backgroundColor, orgIconUrl);
    }

     /**
      * Handles values typed as CacheStatus: write needs each non-null value to be a
      * DeviceBadgeModel, and read always returns this class.
      */
     public static final class GsonTypeAdapter extends TypeAdapter<CacheStatus> {

        /**
         * Source of the delegate adapters; they are looked up lazily, not in the constructor.
         */
        public final Gson gson;
        /**
         * Lazy caches, where volatile makes a stored adapter visible to other threads. If two
         * threads miss at once, both fetch from Gson and both store; the field keeps one of them,
         * and each caller still uses the adapter it fetched.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<AuthState.AuthStage> statusAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;

        /**
         * Fallbacks that read uses for keys that are absent or null. They are public and mutable,
         * so changing one alters later reads. With these null defaults, JSON lacking deviceUuid,
         * status or badgeName ends in the constructor's NullPointerException, while the primitive
         * fields fall back to 0 or false.
         */
        public String defaultDeviceUuid = null;
        public int defaultBadgeId = 0;
        public AuthState.AuthStage defaultStatus = null;
        public boolean defaultAdminRevoked = false;
        public int defaultOrgId = 0;
        public String defaultBadgeName = null;
        public String defaultBackgroundColor =null;
        public String defaultOrgIconUrl = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CacheStatus object) throws IOException {
            // A null value writes a JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("deviceUuid");
            // The cast comes after the first name is written, so a CacheStatus that is not a
            // DeviceBadgeModel throws ClassCastException with the writer left inside an open
            // object.
            DeviceBadgeModel model = (DeviceBadgeModel) object;
            if (model.deviceUuid == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, fetches from Gson only when it is
                // empty, and stores the result back so later calls skip the lookup; every field
                // below repeats this pattern.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, model.deviceUuid);
            }
            jsonWriter.name("badgeId");
            // badgeId, adminRevoked and orgId are primitives and can never be null, so they skip
            // the null branch and are boxed for the delegate.
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // The accessor returns the badgeId field, so this gives the same value as reading the
            // field directly, as the string fields do.
            integerAdapter.write(jsonWriter, object.badgeId());
            jsonWriter.name("status");
            if (model.status == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AuthState.AuthStage> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                    statusAdapter = gson.getAdapter(AuthState.AuthStage.class);
                    this.statusAdapter = statusAdapter;
                }
                statusAdapter.write(jsonWriter, model.status);
            }
            jsonWriter.name("adminRevoked");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.isAdminRevoked());
            jsonWriter.name("orgId");
            // By this point the badgeId step has filled the cache, so this check finds it set and
            // no second lookup happens.
            integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            integerAdapter.write(jsonWriter, object.orgId());
            jsonWriter.name("badgeName");
            if (model.badgeName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, model.badgeName);
            }
            jsonWriter.name("backgroundColor");
            // backgroundColor and orgIconUrl are optional in the model, so a constructed model can
            // reach these null branches.
            if (model.backgroundColor == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, model.backgroundColor);
            }
            jsonWriter.name("orgIconUrl");
            if (model.orgIconUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, model.orgIconUrl);
            }
            // Null fields appear as JSON null, or vanish together with their name, depending on
            // the writer's serializeNulls setting. Example: deviceUuid d1, badgeId 5, adminRevoked
            // false, orgId 7, badgeName n, with no colour or icon. A null-serializing writer emits
            // deviceUuid, badgeId, status, adminRevoked, orgId and badgeName in that order, then
            // backgroundColor and orgIconUrl as null.
            jsonWriter.endObject();
        }

        @Override
        public CacheStatus read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as null and no model is built.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its fallback, so any key the JSON omits keeps that value.
            String deviceUuid = this.defaultDeviceUuid;
            int badgeId = this.defaultBadgeId;
            AuthState.AuthStage status = this.defaultStatus;
            boolean adminRevoked = this.defaultAdminRevoked;
            int orgId = this.defaultOrgId;
            String badgeName = this.defaultBadgeName;
            String backgroundColor = this.defaultBackgroundColor;
            String orgIconUrl = this.defaultOrgIconUrl;
            // Keys may arrive in any order; a repeated key overwrites the earlier value, so the
            // last occurrence wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The name is consumed before the peek, so a null value is dropped and its field
                // keeps the fallback; for example badgeId null leaves 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "deviceUuid": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        deviceUuid = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "badgeId": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // The Integer is unboxed into the int local; it cannot be null here,
                        // because null tokens were skipped above.
                        badgeId = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        TypeAdapter<AuthState.AuthStage> statusAdapter = this.statusAdapter;
                        if (statusAdapter == null) {
                            statusAdapter = gson.getAdapter(AuthState.AuthStage.class);
                            this.statusAdapter = statusAdapter;
                        }
                        // Whatever Gson's adapter for AuthState.AuthStage returns is kept; a null
                        // result fails in the constructor.
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "adminRevoked": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        // Unboxed into the boolean local; without this key the value stays false.
                        adminRevoked = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "orgId": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        orgId = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "badgeName": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        badgeName = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "backgroundColor": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        backgroundColor = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "orgIconUrl": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        orgIconUrl = stringAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key's value is skipped whole, nested objects and arrays included,
                    // so extra keys do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // With the null fallbacks, input lacking deviceUuid fails here. For example, an object
            // holding only badgeId 3 throws NullPointerException with message Null deviceUuid,
            // because that check runs first.
            return new AutoValue_DeviceBadgeModel(deviceUuid, badgeId, status, adminRevoked, orgId, badgeName, backgroundColor, orgIconUrl);
        }

    }

}
