/*
 * Reads and writes a single-field link value as a JSON object with the key url, using Gson
 * streaming. read starts from defaultUrl, replaces it only when url holds a non-null string, and
 * skips every other key. write always emits url, as JSON null when it is absent. The String
 * adapter is taken from the Gson instance on first use and kept.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WebLink extends BaseWebLink {
    public AutoValue_WebLink(String url) {
        super(url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WebLink> {
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Value read returns for url when the key is missing or null; for example {} yields a link
         * whose url is this default.
         */
        public String defaultUrl = null;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public WebLink read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String url = defaultUrl;
            while (in.hasNext()) {
                String key = in.nextName();
                // Null values are consumed without assigning, which keeps the default instead of
                // overwriting it with null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                if ("url".equals(key)) {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    url = adapter.read(in);
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_WebLink(url);
        }

        @Override
        public void write(JsonWriter out, WebLink object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("url");
            // Only the base class exposes url, so write requires that subclass.
            BaseWebLink link = (BaseWebLink) object;
            if (link.url == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, link.url);
            }
            out.endObject();
        }
    }
}
