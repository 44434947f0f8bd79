/*
 * Holds a single result string, with a Gson TypeAdapter that writes it as {"result": value} and
 * reads it back. The adapter fetches Gson's String adapter lazily and keeps it in a volatile field
 * shared by write and read. On read, unknown keys and JSON null values are skipped, so
 * {"result":"ok","extra":1} yields a wrapper holding "ok".
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ResultWrapper extends LocationReportBean {

    public ResultWrapper(String result) {
        super(result);
    }

    public static final class ResultWrapperAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * Filled on first use; if two threads race, each fetches an adapter from the same Gson and
         * either one is kept.
         */
        public volatile TypeAdapter<String> stringAdapter;

        /**
         * Starting value for each read: when the JSON has no non-null result key, the wrapper is
         * built with this value.
         */
        public String result = null;

        public ResultWrapperAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            DeviceEventBase deviceEvent = (DeviceEventBase) object;
            // A null object is written as JSON null rather than as an empty object.
            if (deviceEvent == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("result");
            LocationReportBean report = (LocationReportBean) deviceEvent;
            // A null result still writes the key, which gives {"result":null}.
            if (report.result == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, (String) report.result);
            }
            jsonWriter.endObject();
        }

        @Override
        public ResultWrapper read(JsonReader jsonReader) throws IOException {
            ResultWrapper wresult = null;
            // A JSON null yields a null wrapper rather than a wrapper holding a null result.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                jsonReader.beginObject();
                String result = this.result;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // Null values are consumed and ignored, so {"result":null} leaves result at
                    // its starting value.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        switch (name) {
                            case "result": {
                                TypeAdapter<String> adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                result = (String) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                // Unknown keys are skipped whole, nested objects included.
                                jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
                wresult = new ResultWrapper(result);
            }
            return wresult;
        }
    }
}
