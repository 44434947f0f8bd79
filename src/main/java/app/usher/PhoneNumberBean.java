/*
 * Wraps a phone number string and has a Gson TypeAdapter that maps it to and from a JSON object
 * with one key, number. write and read share a String adapter fetched from Gson on first use. read
 * accepts a null document, a null number and unknown keys.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"UnusedDeclaration", "AutoBoxing"})
public final class PhoneNumberBean extends PhoneEntity {


    public PhoneNumberBean(String number) {
        super(number);
    }

    /**
     * GSON TypeAdapter for PhoneNumberBean type.
     */
    public static final class PhoneNumberBeanAdapter extends TypeAdapter<AbstractUsherBase> {
        public final Gson gson;
        /**
         * Cached on first use by write or read. It is volatile so the reference is visible across
         * threads; if threads race, the lookup is only repeated.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Starting value that read uses when number is absent or null.
         */
        public String number = null;

        public PhoneNumberBeanAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, AbstractUsherBase object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("number");
            // A null number is written as "number": null, so the key is always present.
            if (((PhoneEntity) object).number == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, ((PhoneEntity) object).number);
            }
            jsonWriter.endObject();
        }

        @Override
        public PhoneNumberBean read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object reads as a null PhoneNumberBean.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String number = this.number;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    switch (nextName) {
                        case "number":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            // Gson's String adapter also accepts a bare JSON number, so {"number":
                            // 42} reads the text "42".
                            number = stringAdapter.read(jsonReader);
                            break;
                        default:
                            // An unknown key is skipped together with its whole value.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"number": "42", "x": 1} gives PhoneNumberBean("42"), and {} gives one
            // holding the starting value.
            return new PhoneNumberBean(number);
        }
    }
}
