/*
 * Badge sender value plus a Gson adapter that maps it to a JSON object with "badgeId", "name",
 * "initial", "imageUrl", "orgName" and "title" keys. The adapter fetches Gson's Integer and String
 * adapters on first use and caches each in a volatile field that all later reads and writes share.
 * Reading starts from the adapter's own fields as defaults, replaces each key that carries a
 * non-null value, skips unknown keys, and builds a new UserBadge. Writing emits all six keys in a
 * fixed order, with JSON null for null strings.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class UserBadge extends SenderData {
    public UserBadge(int badgeId, String name, String initial, String imageUrl, String orgName, String title) {
        super(badgeId, name, initial, imageUrl, orgName, title);
    }

    public static final class UserBadgeAdapter extends TypeAdapter<JsonModel.Config> {
        public final Gson gson;

        /**
         * Defaults for read: a missing or null badgeId yields 0, and missing or null strings yield
         * null, unless these public fields are changed.
         */
        public int badgeId = 0;
        public String name = null;
        public String initial = null;
        public String imageUrl = null;
        public String orgName = null;
        public String title = null;

        /**
         * Filled on first use and then reused; volatile so that one thread sees an adapter stored
         * by another.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        public UserBadgeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, JsonModel.Config object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("badgeId");
            // The volatile field is read once into a local, so the null check and the write work
            // on the same adapter reference.
            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
            if (integerTypeAdapter == null) {
                integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            // badgeId comes from the Config method, while the other fields come from a
            // SenderEntity cast, so the object passed in must also be a SenderEntity.
            integerTypeAdapter.write(jsonWriter, object.badgeId());

            jsonWriter.name("name");
            SenderEntity sender = (SenderEntity) object;
            // A null string is written as JSON null rather than left out, so every key is present
            // in the output.
            if (sender.name == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, sender.name);
            }

            jsonWriter.name("initial");
            if (sender.initial == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, sender.initial);
            }

            jsonWriter.name("imageUrl");
            if (sender.imageUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, sender.imageUrl);
            }

            jsonWriter.name("orgName");
            if (sender.orgName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, sender.orgName);
            }

            jsonWriter.name("title");
            if (sender.title == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, sender.title);
            }

            jsonWriter.endObject();
        }

        @Override
        public JsonModel.Config read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as a null Config.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Per-call copies of the defaults; read only reads the adapter's fields and never
            // writes them, so one read does not affect the next.
            int badgeId = this.badgeId;
            String name = this.name;
            String initial = this.initial;
            String imageUrl = this.imageUrl;
            String orgName = this.orgName;
            String title = this.title;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // Null values are consumed and skipped. For badgeId this matters, because unboxing
                // a null Integer into the int would throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "badgeId": {
                        TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
                        }
                        // A non-numeric value makes the Integer adapter throw, which ends the read
                        // with that exception; {"badgeId": 7, "title": null} gives badgeId 7 and
                        // title null.
                        badgeId = integerTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        name = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "initial": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        initial = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "imageUrl": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        imageUrl = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "orgName": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        orgName = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
                        }
                        title = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped with their whole value, nested or not, leaving the
                    // reader at the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, leaving the reader just past this object for
            // any enclosing parser.
            jsonReader.endObject();
            // Keys may arrive in any order or not at all, and the constructor receives whatever
            // the loop collected; for example, {} yields badgeId 0 and every string null.
            return new UserBadge(
                badgeId,
                name,
                initial,
                imageUrl,
                orgName,
                title
            );
        }
    }
}
