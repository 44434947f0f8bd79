/*
 * Person name-and-group value plus a Gson adapter that maps it to a JSON object with "first_name",
 * "group" and "last_name" keys. The adapter fetches Gson's String adapter on first use and reuses
 * it for all three fields through one volatile field. Reading starts from the adapter's own fields
 * as defaults and replaces them from matching non-null keys, which may come in any order. It
 * returns a new PersonInfo for any non-null object, and writing emits all three keys, with JSON
 * null for null fields.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class PersonInfo extends BadgeInfoBean {
    public PersonInfo(String firstName, String group, String lastName) {
        super(firstName, group, lastName);
    }

    public static final class PersonInfoAdapter extends TypeAdapter<BaseUsherModel> {
        public final Gson gson;

        /**
         * Values used for keys that are missing or JSON null in the input. They stay null unless
         * changed, so a partial object yields a PersonInfo with null fields.
         */
        public String firstName = null;
        public String group = null;
        public String lastName = null;

        public volatile TypeAdapter<String> stringAdapter;

        public PersonInfoAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BaseUsherModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("first_name");
            // Writing casts to BadgeInfoBean, so any BaseUsherModel passed here must be one; the
            // keys are always written in the order first_name, group, last_name.
            BadgeInfoBean bean = (BadgeInfoBean) object;
            if (bean.firstName == null) {
                jsonWriter.nullValue();
            } else {
                // Local copy of the volatile cache, so the check and the write use the same
                // adapter even if another thread sets the field in between.
                TypeAdapter<String> localAdapter = stringAdapter;
                if (localAdapter == null) {
                    stringAdapter = localAdapter = gson.getAdapter(String.class);
                }
                localAdapter.write(jsonWriter, bean.firstName);
            }
            jsonWriter.name("group");
            if (bean.group == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> localAdapter = stringAdapter;
                if (localAdapter == null) {
                    stringAdapter = localAdapter = gson.getAdapter(String.class);
                }
                localAdapter.write(jsonWriter, bean.group);
            }
            jsonWriter.name("last_name");
            if (bean.lastName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> localAdapter = stringAdapter;
                if (localAdapter == null) {
                    stringAdapter = localAdapter = gson.getAdapter(String.class);
                }
                localAdapter.write(jsonWriter, bean.lastName);
            }
            jsonWriter.endObject();
        }

        @Override
        public BaseUsherModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null becomes a null result; the token is consumed so the reader
            // stays aligned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Copies are taken per call, so one read cannot change the defaults the next read
            // sees.
            String firstName = this.firstName;
            String group = this.group;
            String lastName = this.lastName;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // Null values are consumed and ignored, keeping the default; for example,
                // {"first_name":null,"group":"A"} gives firstName null from the default and group
                // "A".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "first_name": {
                        TypeAdapter<String> localAdapter = stringAdapter;
                        if (localAdapter == null) {
                            stringAdapter = localAdapter = gson.getAdapter(String.class);
                        }
                        firstName = localAdapter.read(jsonReader);
                        break;
                    }
                    case "group": {
                        TypeAdapter<String> localAdapter = stringAdapter;
                        if (localAdapter == null) {
                            stringAdapter = localAdapter = gson.getAdapter(String.class);
                        }
                        group = localAdapter.read(jsonReader);
                        break;
                    }
                    case "last_name": {
                        TypeAdapter<String> localAdapter = stringAdapter;
                        if (localAdapter == null) {
                            stringAdapter = localAdapter = gson.getAdapter(String.class);
                        }
                        lastName = localAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value, so the next nextName
                    // call starts at a key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new PersonInfo(
                firstName,
                group,
                lastName
            );
        }
    }
}
