/*
 * Gson TypeAdapter that turns RequestConfig values into JSON objects and back, building KeyInfo
 * instances when reading. write emits seven keys in a fixed order, always writing the three int
 * fields and writing an explicit JSON null for each null string, so every key is present. read
 * collects the same keys in any order into locals seeded from the adapter's default fields, then
 * passes them by position to the KeyInfo constructor. The Integer and String delegates are fetched
 * from the shared Gson instance on first use and cached in volatile fields.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds nothing to KeyParam; it only forwards its arguments, and KeyInfoAdapter.read returns
 * instances of it.
 */
public final class KeyInfo extends KeyParam {
    /**
     * read passes orgId, keyId, badgeId, alias, keyName, serverUrl and resourceId in exactly this
     * order, so reordering parameters here or in KeyParam must be matched there.
     */
    public KeyInfo(final int orgId,
                   final int keyId,
                   final int badgeId,
                   final String alias,
                   final String keyName,
                   final String serverUrl,
                   final String resourceId
    ){
        super(orgId, keyId, badgeId, alias, keyName, serverUrl, resourceId);
    }

    public static final class KeyInfoAdapter extends TypeAdapter<RequestConfig> {
        public final Gson gson;
        /**
         * Lazy delegate caches: each use copies the field to a local, fills it from Gson when null
         * and stores it back; with volatile fields a concurrent first use can at most fetch the
         * same adapter twice.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        /**
         * Defaults for read: a key that is absent or carries a JSON null leaves its value here, 0
         * for ints and null for strings. Being public and mutable, they change what read returns
         * for such keys.
         */
        public int orgId = 0;
        public int keyId = 0;
        public int badgeId = 0;
        public String alias = null;
        public String keyName = null;
        public String serverUrl = null;
        public String resourceId = null;

        public KeyInfoAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes orgId, keyId, badgeId, alias, keyName, serverUrl and resourceId in that order,
         * all camelCase and spelled exactly as read expects.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, RequestConfig object) throws IOException {
            // A null value becomes a bare JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("orgId");
            TypeAdapter<Integer> integerAdapter__ = integerAdapter;
            if (integerAdapter__ == null) {
                integerAdapter__ = gson.getAdapter(Integer.class);
                integerAdapter = integerAdapter__;
            }
            // Precondition: the value must be a KeyParam, or each of these casts throws
            // ClassCastException; the int fields are boxed for the Integer adapter, so e.g. orgId
            // 0 is written as 0, never null.
            integerAdapter__.write(jsonWriter, ((KeyParam)object).orgId);
            jsonWriter.name("keyId");
            TypeAdapter<Integer> integerAdapter__1 = integerAdapter;
            if (integerAdapter__1 == null) {
                integerAdapter__1 = gson.getAdapter(Integer.class);
                integerAdapter = integerAdapter__1;
            }
            integerAdapter__1.write(jsonWriter, ((KeyParam)object).keyId);
            jsonWriter.name("badgeId");
            TypeAdapter<Integer> integerAdapter__2 = integerAdapter;
            if (integerAdapter__2 == null) {
                integerAdapter__2 = gson.getAdapter(Integer.class);
                integerAdapter = integerAdapter__2;
            }
            integerAdapter__2.write(jsonWriter, ((KeyParam)object).badgeId);
            jsonWriter.name("alias");
            // Null strings are written as explicit JSON nulls, which read ignores, so they come
            // back as the adapter's default, null unless changed.
            if (((KeyParam)object).alias == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile cache to a local keeps the null check and the write on one
                // instance.
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, ((KeyParam)object).alias);
            }
            jsonWriter.name("keyName");
            if (((KeyParam)object).keyName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, ((KeyParam)object).keyName);
            }
            jsonWriter.name("serverUrl");
            if (((KeyParam)object).serverUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, ((KeyParam)object).serverUrl);
            }
            jsonWriter.name("resourceId");
            if (((KeyParam)object).resourceId == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter__ = stringAdapter;
                if (stringAdapter__ == null) {
                    stringAdapter__ = gson.getAdapter(String.class);
                    stringAdapter = stringAdapter__;
                }
                stringAdapter__.write(jsonWriter, ((KeyParam)object).resourceId);
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object with keys in any order, using the same cached delegates as write.
         */
        @SuppressWarnings("unchecked")
        @Override
        public RequestConfig read(JsonReader jsonReader) throws IOException {
            // A JSON null as the whole value is consumed and returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults and are overwritten per key, so a repeated key keeps
            // its last value.
            int localOrgId = orgId;
            int localKeyId = keyId;
            int localBadgeId = badgeId;
            String localAlias = alias;
            String localKeyName = keyName;
            String localServerUrl = serverUrl;
            String localResourceId = resourceId;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for a key is consumed and skipped, so e.g. orgId: null leaves orgId
                // at 0 and the Integer read below is not reached.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "orgId": {
                        TypeAdapter<Integer> integerAdapter__ = integerAdapter;;
                        if (integerAdapter__ == null) {
                            integerAdapter__ = gson.getAdapter(Integer.class);
                            integerAdapter = integerAdapter__;
                        }
                        // The Integer result is unboxed into the int local; a value the Integer
                        // adapter cannot parse makes it throw.
                        localOrgId = integerAdapter__.read(jsonReader);
                        break;
                    }
                    case "keyId": {
                        TypeAdapter<Integer> integerAdapter__ = integerAdapter;;
                        if (integerAdapter__ == null) {
                            integerAdapter__ = gson.getAdapter(Integer.class);
                            integerAdapter = integerAdapter__;
                        }
                        localKeyId = integerAdapter__.read(jsonReader);
                        break;
                    }
                    case "badgeId": {
                        TypeAdapter<Integer> integerAdapter__ = integerAdapter;;
                        if (integerAdapter__ == null) {
                            integerAdapter__ = gson.getAdapter(Integer.class);
                            integerAdapter = integerAdapter__;
                        }
                        localBadgeId = integerAdapter__.read(jsonReader);
                        break;
                    }
                    case "alias": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localAlias = stringAdapter__.read(jsonReader);
                        break;
                    }
                    case "keyName": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localKeyName = stringAdapter__.read(jsonReader);
                        break;
                    }
                    case "serverUrl": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localServerUrl = stringAdapter__.read(jsonReader);
                        break;
                    }
                    case "resourceId": {
                        TypeAdapter<String> stringAdapter__ = stringAdapter;;
                        if (stringAdapter__ == null) {
                            stringAdapter__ = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter__;
                        }
                        localResourceId = stringAdapter__.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested content included, so
                    // extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // A KeyInfo is always built once the object closes; {} gives three zeros and four
            // nulls from the defaults.
            return new KeyInfo(
                    localOrgId,
                    localKeyId,
                    localBadgeId,
                    localAlias,
                    localKeyName,
                    localServerUrl,
                    localResourceId);
        }

    }
}
