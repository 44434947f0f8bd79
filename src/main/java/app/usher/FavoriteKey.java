/*
 * Converts favorite key entries to and from JSON with Gson's streaming API, using the snake_case
 * keys key_id, tag_color, favorite_name and gesture. FavoriteKeyAdapter.write takes the two ints
 * through getKeyId and getGesture and the two strings through the KeyFavoriteParam fields. read
 * walks the object's keys, keeps defaults for keys that are absent or null, and builds a new
 * FavoriteKey. Integer and String adapters come from the shared Gson on first use and are cached
 * in volatile fields that both directions reuse.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Bean for user edit gesture key
 */
public final class FavoriteKey extends KeyFavoriteParam {

    /**
     * Bean for user edit gesture key
     */
    public FavoriteKey(int keyId, String tagColor, String favoriteName, int gesture) {
        super(keyId, tagColor, favoriteName, gesture);
    }

    /**
     * Gson adapter for {@link FavoriteKey}.
     */
    public static final class FavoriteKeyAdapter extends TypeAdapter<KeyFavorite> {

        public final Gson gson;
        /**
         * One adapter is shared by key_id and gesture and looked up lazily; if two threads race on
         * first use, the lookup merely runs twice.
         */
        public volatile TypeAdapter<Integer> intAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * These are the defaults for read: {"key_id":3} gives key 3, gesture 0, and a null tag
         * color and name.
         */
        public int keyId = 0;
        public String tagColor = null;
        public String favoriteName = null;
        public int gesture = 0;

        public FavoriteKeyAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, KeyFavorite object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("key_id");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            // The int is boxed for the Integer adapter, so key_id, and likewise gesture, is always
            // written as a number.
            intAdapter.write(jsonWriter, object.getKeyId());
            jsonWriter.name("tag_color");
            // A null string becomes an explicit JSON null, so every non-null entry produces all
            // four keys.
            if (((KeyFavoriteParam) object).tagColor == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, ((KeyFavoriteParam) object).tagColor);
            }
            jsonWriter.name("favorite_name");
            if (((KeyFavoriteParam) object).favoriteName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, ((KeyFavoriteParam) object).favoriteName);
            }
            jsonWriter.name("gesture");
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
                intAdapter2 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter2;
            }
            intAdapter2.write(jsonWriter, object.getGesture());
            jsonWriter.endObject();
        }

        @Override
        public KeyFavorite read(JsonReader jsonReader) throws IOException {
            // A JSON null maps to a null result, matching how write emits a null object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Start from the default values
            int keyId = this.keyId;
            String tagColor = this.tagColor;
            String favoriteName = this.favoriteName;
            int gesture = this.gesture;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and left at its default, which also keeps
                // {"gesture":null} from failing when unboxed into an int.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (name) {
                        case "key_id":
                            TypeAdapter<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            keyId = intAdapter.read(jsonReader);
                            break;
                        case "tag_color":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            tagColor = stringAdapter.read(jsonReader);
                            break;
                        case "favorite_name":
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            favoriteName = stringAdapter2.read(jsonReader);
                            break;
                        case "gesture":
                            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
                            if (intAdapter2 == null) {
                                intAdapter2 = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter2;
                            }
                            gesture = intAdapter2.read(jsonReader);
                            break;
                        default:
                            // An unknown key is skipped together with its whole value, so extra
                            // fields do not break parsing.
                            jsonReader.skipValue();
                    }
                }
            }
            // Closing the object leaves the reader just past it, ready for the enclosing
            // structure.
            jsonReader.endObject();
            // Key order does not matter, and a repeated key keeps its last value.
            return new FavoriteKey(keyId, tagColor, favoriteName, gesture);
        }
    }
}
