/*
 * Gson type adapter that writes a status holder as an object with one integer field, status, and
 * reads such an object back into a new StatusHolder. read skips unknown keys and JSON null values,
 * and falls back to the adapter's status field when status is missing. The Integer adapter is
 * fetched from Gson on first use and cached in a volatile field.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class StatusHolder extends LegalConsent {
    public static final class StatusTypeAdapter extends TypeAdapter {
        public final Gson gson;
        public volatile TypeAdapter<Integer> intAdapter;
        /**
         * The value read uses when status is absent or null; it stays 0 unless something assigns
         * it.
         */
        public int status = 0;

        public StatusTypeAdapter(Gson gson2) {
            this.gson = gson2;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            AbstractLockState statusHolder = (AbstractLockState) obj;
            if (statusHolder == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            TypeAdapter adapter = this.intAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = adapter;
            }
            // status is read through LegalConsent and boxed to suit Gson's Integer adapter.
            adapter.write(jsonWriter, Integer.valueOf(((LegalConsent) statusHolder).status));
            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            StatusHolder statusHolder;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            int statusValue = this.status;
            while (reader.hasNext()) {
                String nextName = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // 65535, char's largest value, marks no match. -892481550 is
                    // "status".hashCode(), checked first as a cheap filter before equals confirms
                    // the name.
                    char c = 65535;
                    if (nextName.hashCode() == -892481550 && nextName.equals("status")) {
                        c = 0;
                    }
                    if (c != 0) {
                        reader.skipValue();
                    } else {
                        TypeAdapter adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = adapter;
                        }
                        // If status repeats, the later value wins; for example
                        // {"status":1,"status":2} gives 2.
                        statusValue = ((Integer) adapter.read(reader)).intValue();
                    }
                }
            }
            reader.endObject();
            statusHolder = new StatusHolder(statusValue);
            return statusHolder;
        }
    }

    public StatusHolder(int status2) {
        super(status2);
    }
}
