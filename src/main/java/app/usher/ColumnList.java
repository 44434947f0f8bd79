/*
 * Holds a list of BaseRequestTask columns and has a Gson TypeAdapter that maps it to and from a
 * JSON object with one key, columns. write and read share one list adapter that is fetched when
 * first needed. read accepts a null document, null values and unknown keys. A null document gives
 * null; any other object gives a new ColumnList built from what read found.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "AutoBoxing"})
public final class ColumnList extends KeyResourceSettings2 {
    public ColumnList(List<BaseRequestTask> columns) {
        super(columns);
    }

    /**
     * GSON TypeAdapter for ColumnList type.
     */
    public static final class ColumnListAdapter extends TypeAdapter<AbstractAdapter> {
        public final Gson gson;
        /**
         * Fetched from Gson on first use by either write or read and then cached. It is volatile
         * so other threads see a fully set reference; if two threads race, the only cost is a
         * second lookup.
         */
        public volatile TypeAdapter<List<BaseRequestTask>> columnsAdapter;
        /**
         * Starting value that read uses when columns is absent or null.
         */
        public List<BaseRequestTask> columns = null;

        public ColumnListAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, AbstractAdapter object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("columns");
            // A null list is written as an explicit null, so the columns key is always present in
            // the output.
            if (((KeyResourceSettings2) object).columns == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<List<BaseRequestTask>> columnsAdapter = this.columnsAdapter;
                if (columnsAdapter == null) {
                    // getParameterized builds the List<BaseRequestTask> type, so Gson picks an
                    // adapter that also converts each element.
                    columnsAdapter = (TypeAdapter<List<BaseRequestTask>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, BaseRequestTask.class));
                    this.columnsAdapter = columnsAdapter;
                }
                columnsAdapter.write(jsonWriter, ((KeyResourceSettings2) object).columns);
            }
            jsonWriter.endObject();
        }

        @Override
        public ColumnList read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<BaseRequestTask> columns = this.columns;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed for any key and leaves that field at its starting
                // value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    switch (nextName) {
                        case "columns":
                            TypeAdapter<List<BaseRequestTask>> columnsAdapter = this.columnsAdapter;
                            if (columnsAdapter == null) {
                                columnsAdapter = (TypeAdapter<List<BaseRequestTask>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, BaseRequestTask.class));
                                this.columnsAdapter = columnsAdapter;
                            }
                            columns = columnsAdapter.read(jsonReader);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // For example, {} and {"columns": null} both give a ColumnList whose list is the
            // starting value.
            return new ColumnList(columns);
        }
    }
}
