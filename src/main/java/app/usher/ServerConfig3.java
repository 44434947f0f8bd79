/*
 * Holds one server entry and a Gson TypeAdapter that maps it to and from a JSON object with the
 * keys serverUrl, discoveryId, selected, tokenEntity and metaDataEntity. read starts from the
 * adapter's default fields, replaces each one whose key appears with a non-null value, skips
 * unknown keys and builds a ServerConfig3. write emits all five keys in a fixed order. The
 * delegate adapters for each field type are fetched from Gson on first use and cached in volatile
 * fields that both directions share.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards its five values to AbstractSessionFactory; in JSON, discoveryId maps to token,
 * tokenEntity to session and metaDataEntity to appVersion.
 */
public final class ServerConfig3 extends AbstractSessionFactory {

    public ServerConfig3(String serverUrl, String token, boolean selected,
  ConfigBean session, SortOrder appVersion) {
        super(serverUrl, token, selected, session, appVersion);
    }

    /**
     * Gson adapter that reads and writes server entries field by field.
     */
    @SuppressWarnings("all")
    public static final class ServerConfigAdapter extends TypeAdapter {
        /**
         * Source of the delegate adapters; each one is looked up only the first time its field is
         * needed.
         */
        public final Gson gson;
        /**
         * Volatile so that a delegate cached by one thread is visible to the others; at worst, two
         * threads both fetch it and one result is kept.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<ConfigBean> tokenEntityAdapter;
        public volatile TypeAdapter<SortOrder> metaDataEntityAdapter;
        /**
         * Defaults that read uses for keys that are missing from the JSON or have a null value.
         */
        public String serverUrl = null;
        public String discoveryId = null;
        public boolean selected = false;
        // The default of selected that the SDK adapter factory sets, under its name.
        public boolean defaultEnabled = false;
        public ConfigBean tokenEntity = null;
        public SortOrder metaDataEntity = null;

        @Override
        public ServerConfig3 read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null entry rather than an empty object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String serverUrl = this.serverUrl;
            String token = this.discoveryId;
            boolean selected = this.selected;
            // The SDK adapter factory's default, under its name, is what read starts from.
            selected = this.defaultEnabled;
            ConfigBean session = this.tokenEntity;
            SortOrder appVersion = this.metaDataEntity;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so that key keeps its default:
                // {"serverUrl":null} leaves serverUrl as the adapter's serverUrl field.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                case "serverUrl": {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    // Copying to a local avoids reading the volatile field twice, and the field is
                    // filled only while it is still null.
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                    }
                    serverUrl = stringAdapter.read(jsonReader);
                    continue;
                }
                case "discoveryId": {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                    }
                    token = stringAdapter.read(jsonReader);
                    continue;
                }
                case "selected": {
                    TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                    if (booleanAdapter == null) {
                        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                    }
                    // The boxed Boolean is unboxed here; nulls were already filtered out above, so
                    // the unboxing does not hit a null.
                    selected = booleanAdapter.read(jsonReader);
                    continue;
                }
                case "tokenEntity": {
                    TypeAdapter<ConfigBean> tokenEntityAdapter = this.tokenEntityAdapter;
                    if (tokenEntityAdapter == null) {
                        this.tokenEntityAdapter = tokenEntityAdapter = gson.getAdapter(ConfigBean.class);
                    }
                    session = tokenEntityAdapter.read(jsonReader);
                    continue;
                }
                case "metaDataEntity": {
                    TypeAdapter<SortOrder> metaDataEntityAdapter = this.metaDataEntityAdapter;
                    if (metaDataEntityAdapter == null) {
                        this.metaDataEntityAdapter = metaDataEntityAdapter = gson.getAdapter(SortOrder.class);
                    }
                    appVersion = metaDataEntityAdapter.read(jsonReader);
                    continue;
                }
                // Unknown keys are skipped whole, including any nested object or array under them.
                default:
                    jsonReader.skipValue();
                    continue;
                }
            }
            jsonReader.endObject();
            // Example: {"serverUrl":"a","x":1} with all defaults unset gives serverUrl "a", a null
            // token, selected equal to defaultEnabled, and a null session and appVersion.
            return new ServerConfig3(serverUrl, token, selected, session, appVersion);
        }

        /**
         * The value must be a ServerConfig2 reached through ServerEntry, or one of the casts
         * throws ClassCastException; a null value is written as JSON null.
         */
        @Override
        public void write(JsonWriter jsonWriter, Object value) throws IOException {
            ServerEntry entry = (ServerEntry) value;
            if (entry == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("serverUrl");
            ServerConfig2 instance = (ServerConfig2) entry;
            // Each object field writes an explicit null instead of leaving the key out, so a
            // non-null entry always produces all five keys.
            if (instance.serverUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, instance.serverUrl);
            }
            jsonWriter.name("discoveryId");
            if (instance.token == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, instance.token);
            }
            jsonWriter.name("selected");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Unlike the other four keys, selected has no null branch.
            booleanAdapter.write(jsonWriter, instance.selected);
            jsonWriter.name("tokenEntity");
            if (instance.session == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ConfigBean> tokenEntityAdapter = this.tokenEntityAdapter;
                if (tokenEntityAdapter == null) {
                    this.tokenEntityAdapter = tokenEntityAdapter = gson.getAdapter(ConfigBean.class);
                }
                tokenEntityAdapter.write(jsonWriter, instance.session);
            }
            jsonWriter.name("metaDataEntity");
            if (instance.appVersion == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<SortOrder> metaDataEntityAdapter = this.metaDataEntityAdapter;
                if (metaDataEntityAdapter == null) {
                    this.metaDataEntityAdapter = metaDataEntityAdapter = gson.getAdapter(SortOrder.class);
                }
                metaDataEntityAdapter.write(jsonWriter, instance.appVersion);
            }
            jsonWriter.endObject();
        }

        /**
         * No delegates are fetched here; each stays null until the first read or write that needs
         * it.
         */
        public ServerConfigAdapter(Gson gson) {
            this.gson = gson;
        }
    }

}
