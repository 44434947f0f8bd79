/*
 * Server key record with Gson serialization: GsonTypeAdapter reads and writes its seven fields by
 * hand, and ServerKeyConfigAdapter wraps it for the adapter factory. Reading starts each field
 * from the adapter's default fields and overwrites only the names present with non-null values.
 * Writing emits all seven names in a fixed order, with explicit nulls for null references. Nested
 * adapters for CacheItem, Integer and String are fetched from the Gson instance on first use and
 * cached in the adapter.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ServerKeyConfig extends AbstractNetworkRecord {
    public ServerKeyConfig(CacheItem keyEntity, int orgId,
                           int badgeId,
                           String badgeName, String keyColor, String serverUrl,
                           int localKeyOrder) {
        // Argument order must stay entity, org id, badge id, name, color, server url, order, which
        // the read path below relies on.
        super(keyEntity, orgId, badgeId, badgeName, keyColor, serverUrl, localKeyOrder);
    }

    /**
     * Hand-written TypeAdapter whose JSON names match the Java field names one to one.
     */
    public static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Volatile caches of nested adapters; if two threads fill one at the same time, both fetch
         * an adapter for the same type from gson and the last store stays.
         */
        public volatile TypeAdapter<CacheItem> cacheItemAdapter;
        public volatile TypeAdapter<Integer> intAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public CacheItem defaultKeyEntity = null;
        /**
         * Start values used when a JSON object omits a field or gives it null: 0 for the ints and
         * null for the references, unless changed before reading.
         */
        public int defaultOrgId = 0;
        public int defaultBadgeId = 0;
        public String defaultBadgeName = null;
        public String defaultKeyColor = null;
        public String defaultServerUrl = null;
        public int defaultLocalKeyOrder = 0;
        public final Gson gson;

        @Override
        public Object read(JsonReader reader) throws IOException {
            ServerKeyConfig config;
            // A JSON null yields a null config instead of an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                config = null;
            } else {
                reader.beginObject();
                CacheItem keyEntity = this.defaultKeyEntity;
                int orgId = this.defaultOrgId;
                int badgeId = this.defaultBadgeId;
                String badgeName = this.defaultBadgeName;
                String keyColor = this.defaultKeyColor;
                String serverUrl = this.defaultServerUrl;
                int localKeyOrder = defaultLocalKeyOrder;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A null value is consumed and skipped, so the field keeps its default; for
                    // example an orgId of null leaves orgId at defaultOrgId.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (name) {
                        case "keyEntity":
                            {
                                TypeAdapter cacheItemAdapter = this.cacheItemAdapter;
                                // Fetched on first use only; later keys of the same type reuse the
                                // cached adapter.
                                if (cacheItemAdapter == null) {
                                    cacheItemAdapter = gson.getAdapter(CacheItem.class);
                                    this.cacheItemAdapter = cacheItemAdapter;
                                }
                                keyEntity = (CacheItem) cacheItemAdapter.read(reader);
                                continue;
                            }
                        case "orgId":
                            {
                                TypeAdapter intAdapter = this.intAdapter;
                                if (intAdapter == null) {
                                    intAdapter = gson.getAdapter(Integer.class);
                                    this.intAdapter = intAdapter;
                                }
                                // The Integer result is unboxed into an int; JSON null never
                                // reaches this line because of the check above.
                                orgId = (Integer) intAdapter.read(reader);
                                continue;
                            }
                        case "badgeId":
                            {
                                TypeAdapter intAdapter = this.intAdapter;
                                if (intAdapter == null) {
                                    intAdapter = gson.getAdapter(Integer.class);
                                    this.intAdapter = intAdapter;
                                }
                                badgeId = (Integer) intAdapter.read(reader);
                                continue;
                            }
                        case "badgeName":
                            {
                                TypeAdapter stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                badgeName = (String) stringAdapter.read(reader);
                                continue;
                            }
                        case "keyColor":
                            {
                                TypeAdapter stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                keyColor = (String) stringAdapter.read(reader);
                                continue;
                            }
                        case "serverUrl":
                            {
                                TypeAdapter stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                serverUrl = (String) stringAdapter.read(reader);
                                continue;
                            }
                        case "localKeyOrder":
                            {
                                TypeAdapter intAdapter = this.intAdapter;
                                if (intAdapter == null) {
                                    intAdapter = gson.getAdapter(Integer.class);
                                    this.intAdapter = intAdapter;
                                }
                                localKeyOrder = (Integer) intAdapter.read(reader);
                                continue;
                            }
                        default:
                            // Unknown names are skipped together with their whole value, so extra
                            // fields do not fail the read; for example orgId 5 plus an
                            // unrecognized name gives orgId 5, badgeId 0 and null strings.
                            reader.skipValue();
                            continue;
                    }
                }
                // Consumes the closing brace before the record is built, leaving the reader
                // positioned after this object.
                reader.endObject();
                config = new ServerKeyConfig(keyEntity, orgId, badgeId, badgeName, keyColor, serverUrl,
                        localKeyOrder);
            }
            return config;
        }

        @Override
        public void write(JsonWriter writer, Object o) throws IOException {
            // The value is read through KeyModel fields; an object that is not both
            // ComparableValue and KeyModel fails the cast with ClassCastException.
            ComparableValue key = (ComparableValue) o;
            if (key == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                writer.name("keyEntity");
                KeyModel fields = (KeyModel) key;
                // Reference fields write an explicit JSON null rather than leaving the name out,
                // so the output always holds all seven names.
                if (fields.keyEntity == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter cacheItemAdapter = this.cacheItemAdapter;
                    if (cacheItemAdapter == null) {
                        cacheItemAdapter = gson.getAdapter(CacheItem.class);
                        this.cacheItemAdapter = cacheItemAdapter;
                    }
                    cacheItemAdapter.write(writer, fields.keyEntity);
                }
                writer.name("orgId");
                TypeAdapter intAdapter = this.intAdapter;
                if (intAdapter == null) {
                    intAdapter = gson.getAdapter(Integer.class);
                    this.intAdapter = intAdapter;
                }
                // Int fields have no null case and are always written through the cached Integer
                // adapter.
                intAdapter.write(writer, fields.orgId); writer.name("badgeId");
                TypeAdapter intAdapter1 = this.intAdapter;
                if (intAdapter1 == null) {
                    intAdapter1 = gson.getAdapter(Integer.class);
                    this.intAdapter = intAdapter1;
                }
                intAdapter1.write(writer, fields.badgeId); writer.name("badgeName");
                if (fields.badgeName == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    stringAdapter.write(writer, fields.badgeName);
                }
                writer.name("keyColor");
                if (fields.keyColor == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    stringAdapter.write(writer, fields.keyColor);
                }
                writer.name("serverUrl");
                if (fields.serverUrl == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    stringAdapter.write(writer, fields.serverUrl);
                }
                writer.name("localKeyOrder");
                TypeAdapter intAdapter2 = this.intAdapter;
                if (intAdapter2 == null) {
                    intAdapter2 = gson.getAdapter(Integer.class);
                    this.intAdapter = intAdapter2;
                }
                // The object is closed only after localKeyOrder, the last of the seven names.
                intAdapter2.write(writer, fields.localKeyOrder); writer.endObject();
            }
        }

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
    }

    /**
     * ServerKeyConfig's adapter under the name the SDK adapter factory builds it by; reads and
     * writes through {@link GsonTypeAdapter}.
     */
    public static final class ServerKeyConfigAdapter extends DelegatingTypeAdapter {
        /**
         * Each instance creates its own GsonTypeAdapter over the given Gson, so adapter caches are
         * not shared between instances.
         */
        public ServerKeyConfigAdapter(Gson gson) {
            super(new GsonTypeAdapter(gson));
        }
    }
}
