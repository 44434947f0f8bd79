/*
 * Holds three nullable strings (name, code and short name) both in the CountryEntity base and in
 * its own fields. It carries a Gson TypeAdapter that writes and reads them as a flat JSON object.
 * The adapter fetches the String adapter from its Gson on first use and caches it in a volatile
 * field shared by write and read. Writing emits every key, with explicit nulls. Reading accepts
 * keys in any order, skips unknown keys, and uses per-adapter defaults for keys that are absent or
 * null.
 */
package app.usher;

public final class ErrorDetail extends CountryEntity implements ErrorInfo {

    /**
     * countryName, countryCode and countryShortName under the names the JSON adapter writes them by
     * ("name", "code", "shortname").
     */
    public final String name;
    public final String code;
    public final String shortname;

    public ErrorDetail(
            String name, String code, String shortName) {
        // The same three values go to CountryEntity and are also kept in this class's fields, so
        // both hold the same strings.
        super(name, code, shortName);
        this.name = name;
        this.code = code;
        this.shortname = shortName;
    }

    public static final class ErrorDetailTypeAdapter extends com.google.gson.TypeAdapter {
        /**
         * Filled on first use. volatile makes the cached adapter visible to other threads, and a
         * race at worst fetches it twice from Gson.
         */
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;
        /**
         * read() uses these defaults for any key that is missing from the JSON or given as null.
         * They all start null, so such fields become null unless a default is changed before
         * reading.
         */
        public String exception_defaultName = null;
        public String exception_defaultCode = null;
        public String exception_defaultShortname = null;
        public final com.google.gson.Gson gson;

        public ErrorDetailTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws java.io.IOException {
            ErrorInfo errorInfo = (ErrorInfo) value;
            // A null value is written as JSON null. Any other value must be an ErrorDetail,
            // because it is cast to one for the field reads.
            if (errorInfo == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();

            // Each key is written even when its value is null, e.g.
            // {"name":"A","code":"B","shortname":null}. With serializeNulls off, JsonWriter drops
            // a name followed by nullValue, so such keys disappear from the output.
            jsonWriter.name("name");
            ErrorDetail object = (ErrorDetail) errorInfo;
            if (object.name == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.name);
            }
            jsonWriter.name("code");
            if (object.code == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.code);
            }
            jsonWriter.name("shortname");
            if (object.shortname == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.shortname);
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // A top-level JSON null gives a null result, and the token is consumed so the reader
            // stays in the right position.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String exception_name = this.exception_defaultName;
            String exception_code = this.exception_defaultCode;
            String exception_shortname = this.exception_defaultShortname;
            // Keys are handled in the order they arrive. If a key repeats, it overwrites the
            // earlier value, so the last one wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed with nextNull and the local keeps its default, so
                // {"name":null} leaves name at exception_defaultName.
                if (jsonReader.peek() != com.google.gson.stream.JsonToken.NULL) {
                    switch (_name) {
                        case "name": {
                            com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            exception_name = stringTypeAdapter.read(jsonReader);
                            break;
                        }
                        case "code": {
                            com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            exception_code = stringTypeAdapter.read(jsonReader);
                            break;
                        }
                        case "shortname": {
                            com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            exception_shortname = stringTypeAdapter.read(jsonReader);
                            break;
                        }
                        // The value of an unknown key is skipped whole, including nested objects
                        // or arrays, so extra fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                    }
                } else {
                    jsonReader.nextNull();
                }
            }
            jsonReader.endObject();
            // Example: with the defaults unchanged, {"code":"X","extra":1} gives name null, code
            // "X" and shortname null.
            return new ErrorDetail(
                    (exception_name),
                    (exception_code),
                    (exception_shortname));
        }
    }

}
