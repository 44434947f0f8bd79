/*
 * Gson type adapter that maps four named objects to and from the JSON keys privacy.location,
 * privacy.bluetooth, privacy.region and privacy.time. write names the four keys in that order and
 * passes null for any absent value. read accepts the keys in any order, skips unknown keys and
 * JSON nulls, and builds a new PrivacySettings. The NamedObject adapter is looked up from Gson
 * only when first needed and is kept in a volatile field for later calls.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class PrivacySettings extends PrivacyInstruction {
    public static final class PrivacySettingsTypeAdapter extends TypeAdapter {
        /**
         * Filled on first use by read or write; volatile makes an adapter stored by one thread
         * visible to other threads without locking.
         */
        public volatile TypeAdapter<NamedObject> namedObjectAdapter;
        public final Gson gson;
        /**
         * Defaults that read uses for keys missing or null in the JSON; they start null and
         * nothing in this adapter changes them.
         */
        public NamedObject privacyBluetooth = null;
        public NamedObject privacyLocation = null;
        public NamedObject privacyRegion = null;
        public NamedObject privacyTime = null;

        public PrivacySettingsTypeAdapter(Gson gson2) {
            this.gson = gson2;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            BaseModelA privacySettings = (BaseModelA) obj;
            // A null settings object is written as a JSON null rather than an empty object.
            if (privacySettings == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("privacy.location");
            // The fields are read through PrivacyInstruction, so the object must be one; any other
            // BaseModelA type throws ClassCastException.
            PrivacyInstruction privacyInstruction = (PrivacyInstruction) privacySettings;
            // An absent value is written with nullValue, and whether its key then appears depends
            // on the writer's serializeNulls setting.
            if (privacyInstruction.privacyLocation == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.namedObjectAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(NamedObject.class);
                    this.namedObjectAdapter = adapter;
                }
                adapter.write(jsonWriter, privacyInstruction.privacyLocation);
            }
            jsonWriter.name("privacy.bluetooth");
            if (privacyInstruction.privacyBluetooth == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter2 = this.namedObjectAdapter;
                if (adapter2 == null) {
                    adapter2 = this.gson.getAdapter(NamedObject.class);
                    this.namedObjectAdapter = adapter2;
                }
                adapter2.write(jsonWriter, privacyInstruction.privacyBluetooth);
            }
            jsonWriter.name("privacy.region");
            if (privacyInstruction.privacyRegion == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter3 = this.namedObjectAdapter;
                if (adapter3 == null) {
                    adapter3 = this.gson.getAdapter(NamedObject.class);
                    this.namedObjectAdapter = adapter3;
                }
                adapter3.write(jsonWriter, privacyInstruction.privacyRegion);
            }
            jsonWriter.name("privacy.time");
            if (privacyInstruction.privacyTime == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter4 = this.namedObjectAdapter;
                if (adapter4 == null) {
                    adapter4 = this.gson.getAdapter(NamedObject.class);
                    this.namedObjectAdapter = adapter4;
                }
                adapter4.write(jsonWriter, privacyInstruction.privacyTime);
            }
            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            PrivacySettings privacySettings;
            // A top-level JSON null reads as a null settings object, and the null token is
            // consumed so the reader stays in step.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // The locals start from the default fields, so a key that is missing from the JSON
            // keeps its default.
            NamedObject location = this.privacyLocation;
            NamedObject bluetooth = this.privacyBluetooth;
            NamedObject region = this.privacyRegion;
            NamedObject time = this.privacyTime;
            while (reader.hasNext()) {
                String nextName = reader.nextName();
                // A JSON null value is consumed and ignored, which leaves that field at its
                // current value rather than clearing it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // The switch first numbers the key and the chain below dispatches on that
                    // number: 0 location, 1 bluetooth, 2 region, 3 time, and -1 for any unknown
                    // key.
                    int c = -1;
                    switch (nextName) {
                        case "privacy.bluetooth":
                            c = 1;
                            break;
                        case "privacy.time":
                            c = 3;
                            break;
                        case "privacy.region":
                            c = 2;
                            break;
                        case "privacy.location":
                            c = 0;
                            break;
                        default:
                            break;
                    }
                    if (c == 0) {
                        TypeAdapter adapter = this.namedObjectAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(NamedObject.class);
                            this.namedObjectAdapter = adapter;
                        }
                        // If a key repeats, the later value overwrites the earlier one.
                        location = (NamedObject) adapter.read(reader);
                    } else if (c == 1) {
                        TypeAdapter adapter2 = this.namedObjectAdapter;
                        if (adapter2 == null) {
                            adapter2 = this.gson.getAdapter(NamedObject.class);
                            this.namedObjectAdapter = adapter2;
                        }
                        bluetooth = (NamedObject) adapter2.read(reader);
                    } else if (c == 2) {
                        TypeAdapter adapter3 = this.namedObjectAdapter;
                        if (adapter3 == null) {
                            adapter3 = this.gson.getAdapter(NamedObject.class);
                            this.namedObjectAdapter = adapter3;
                        }
                        region = (NamedObject) adapter3.read(reader);
                    } else if (c != 3) {
                        // An unknown key's value is skipped whole, including nested objects, so
                        // parsing resumes at the next key.
                        reader.skipValue();
                    } else {
                        TypeAdapter adapter4 = this.namedObjectAdapter;
                        if (adapter4 == null) {
                            adapter4 = this.gson.getAdapter(NamedObject.class);
                            this.namedObjectAdapter = adapter4;
                        }
                        time = (NamedObject) adapter4.read(reader);
                    }
                }
            }
            reader.endObject();
            // While the defaults are untouched, an empty object {} yields settings whose four
            // values are all null.
            privacySettings = new PrivacySettings(location, bluetooth, region, time);
            return privacySettings;
        }
    }

    /**
     * Passes the four values to PrivacyInstruction in the order location, bluetooth, region, time,
     * the same order read uses.
     */
    public PrivacySettings(NamedObject location, NamedObject bluetooth, NamedObject region, NamedObject time) {
        super(location, bluetooth, region, time);
    }
}
