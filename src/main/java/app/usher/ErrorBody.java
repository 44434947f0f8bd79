/*
 * Defines the concrete error-body value and a Gson TypeAdapter that turns it into and out of a
 * JSON object with the keys code, localizeMessage and status. Writing always emits all three keys,
 * using JSON null for absent values; reading accepts them in any order, ignores other keys and
 * builds a new ErrorBody. A single String adapter, taken from the bound Gson on first use, serves
 * all three keys in both directions.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ErrorBody extends AbstractErrorBody {
    public ErrorBody(String code, String localizationMessage, String status) {
        super(code, localizationMessage, status);
    }

    /**
     * Declared over BaseEvent2, so Gson hands it the base type; write casts to AbstractErrorBody
     * to reach the fields.
     */
    public static final class ErrorBodyTypeAdapter extends TypeAdapter<BaseEvent2> {
        public final Gson gson;
        public volatile TypeAdapter<String> stringAdapter;

        // initialize to default value
        public String code = null;
        /**
         * Read defaults, together with code above; this one is named after the JSON key, not after
         * the localizationMessage field it fills.
         */
        public String localizeMessage = null;
        public String status = null;

        public ErrorBodyTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BaseEvent2 event) throws IOException {
            // A null event becomes a JSON null.
            if (event == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            AbstractErrorBody errorBody = (AbstractErrorBody) event;
            if (errorBody.code == null) {
                jsonWriter.nullValue();
            } else {
                // Local copy of the volatile field; it is looked up from Gson once and then reused
                // for later keys and calls.
                TypeAdapter<String> tempStringAdapter = stringAdapter;
                if (tempStringAdapter == null) {
                    stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                }
                tempStringAdapter.write(jsonWriter, errorBody.code);
            }
            // The JSON key is localizeMessage while the value field is localizationMessage; read
            // looks for the same key, so renaming either side alone breaks the round trip.
            jsonWriter.name("localizeMessage");
            if (errorBody.localizationMessage == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempStringAdapter = stringAdapter;
                if (tempStringAdapter == null) {
                    stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                }
                tempStringAdapter.write(jsonWriter, errorBody.localizationMessage);
            }
            jsonWriter.name("status");
            if (errorBody.status == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempStringAdapter = stringAdapter;
                if (tempStringAdapter == null) {
                    stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                }
                tempStringAdapter.write(jsonWriter, errorBody.status);
            }
            jsonWriter.endObject();
        }

        @Override
        public BaseEvent2 read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starts from the seed fields, so missing keys stay null unless those defaults were
            // changed.
            String code = this.code;
            String localizeMessage = this.localizeMessage;
            String status = this.status;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null value is consumed and leaves the current value untouched, so
                // {"code":null} keeps the default for code.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (name) {
                        case "code": {
                            TypeAdapter<String> tempStringAdapter = stringAdapter;
                            if (tempStringAdapter == null) {
                                stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                            }
                            code = tempStringAdapter.read(jsonReader);
                            break;
                        }
                        case "localizeMessage": {
                            TypeAdapter<String> tempStringAdapter = stringAdapter;
                            if (tempStringAdapter == null) {
                                stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                            }
                            localizeMessage = tempStringAdapter.read(jsonReader);
                            break;
                        }
                        case "status": {
                            TypeAdapter<String> tempStringAdapter = stringAdapter;
                            if (tempStringAdapter == null) {
                                stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                            }
                            status = tempStringAdapter.read(jsonReader);
                            break;
                        }
                        // Any other key, such as one literally named localizationMessage, is
                        // skipped with its whole value.
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Builds from the locals; a repeated key leaves its last value, so two status keys "a"
            // then "b" give status "b".
            return new ErrorBody(code, localizeMessage, status);
        }
    }
}
