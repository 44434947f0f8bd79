/*
 * Holds one badge attribute key (its visibility flag, name and display name), with a Gson
 * TypeAdapter that maps it to and from a JSON object with the fields visible, name and
 * displayName. write takes any AttributeKey but reads its values as a
 * BadgeAdditionalAttributeKeyItem. read builds a DisplayInfo, or returns null for a JSON null.
 * Gson supplies the Boolean and String adapters on first use, and they are cached in volatile
 * fields so one Adapter instance can be reused.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DisplayInfo extends BadgeAdditionalAttributeKeyItem {
    public DisplayInfo(boolean visible, String name, String displayName) {
        super(visible, name, displayName);
    }

    public static final class Adapter extends TypeAdapter {
        /**
         * Shared by name and displayName and filled lazily; a race between threads at worst causes
         * two lookups, with one result overwriting the other.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;
        public volatile TypeAdapter<Boolean> visibleAdapter;
        /**
         * Defaults that read copies at the start of each object, used for any key that is absent
         * or null: false, null and null.
         */
        public boolean visible = false;
        public String name = null;
        public String displayName = null;

        public Adapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            AttributeKey attributeKey = (AttributeKey) value;
            // A null key becomes JSON null, which read turns back into null.
            if (attributeKey == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("visible");
            TypeAdapter<Boolean> booleanAdapter = this.visibleAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.visibleAdapter = booleanAdapter;
            }
            BadgeAdditionalAttributeKeyItem item = (BadgeAdditionalAttributeKeyItem) attributeKey;
            booleanAdapter.write(writer, Boolean.valueOf(item.visible));
            writer.name("name");
            // A null name is written as an explicit null rather than omitted, so every key
            // appears, e.g. {"visible":true,"name":null,"displayName":"Door"}.
            if (item.name == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> nameAdapter = this.stringAdapter;
                if (nameAdapter == null) {
                    nameAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = nameAdapter;
                }
                nameAdapter.write(writer, item.name);
            }
            writer.name("displayName");
            if (item.displayName == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> displayNameAdapter = this.stringAdapter;
                if (displayNameAdapter == null) {
                    displayNameAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = displayNameAdapter;
                }
                displayNameAdapter.write(writer, item.displayName);
            }
            writer.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Starting from the defaults lets missing keys keep them; for example, {"name":"a"}
            // reads as visible false, name "a", displayName null.
            boolean visible = this.visible;
            String name = this.name;
            String displayName = this.displayName;
            while (reader.hasNext()) {
                String key = reader.nextName();
                // A JSON null value is consumed and leaves the default, so a null key and an
                // absent key read the same.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    int field = -1;
                    // Hash codes of "name", "visible" and "displayName"
                    int hashCode = key.hashCode();
                    // The hash narrows the key cheaply, and equals then confirms it so that
                    // another string with the same hash is not mistaken for a known field.
                    if (hashCode != 3373707) {
                        if (hashCode != 466743410) {
                            if (hashCode == 1714148973 && key.equals("displayName")) {
                                field = 2;
                            }
                        } else if (key.equals("visible")) {
                            field = 0;
                        }
                    } else if (key.equals("name")) {
                        field = 1;
                    }
                    // 0 is visible, 1 is name, 2 is displayName and -1 is an unknown key.
                    if (field == 0) {
                        TypeAdapter<Boolean> booleanAdapter = this.visibleAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(Boolean.class);
                            this.visibleAdapter = booleanAdapter;
                        }
                        // Unboxing cannot meet null here, because JSON nulls were consumed above.
                        visible = ((Boolean) booleanAdapter.read(reader)).booleanValue();
                    } else if (field == 1) {
                        TypeAdapter<String> nameAdapter = this.stringAdapter;
                        if (nameAdapter == null) {
                            nameAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = nameAdapter;
                        }
                        name = (String) nameAdapter.read(reader);
                    } else if (field != 2) {
                        // Unknown keys are skipped along with their whole value, nested objects
                        // included, so extra fields do not stop the read.
                        reader.skipValue();
                    } else {
                        TypeAdapter<String> displayNameAdapter = this.stringAdapter;
                        if (displayNameAdapter == null) {
                            displayNameAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = displayNameAdapter;
                        }
                        displayName = (String) displayNameAdapter.read(reader);
                    }
                }
            }
            reader.endObject();
            // A key that appears twice is overwritten by its later value, so the last one wins.
            return new DisplayInfo(visible, name, displayName);
        }
    }
}
