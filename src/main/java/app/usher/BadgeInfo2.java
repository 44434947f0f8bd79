/*
 * Serializes badge records to and from JSON with Gson's streaming API. BadgeInfoAdapter.write
 * reads the five values from a BadgeItem2 and emits them as the keys badgeId, status, badgeName,
 * backgroundColor and orgIconUrl. read walks an object's keys, keeps defaults for keys that are
 * absent or null, and builds a new BadgeInfo2. One Integer adapter and one String adapter are
 * fetched from the shared Gson instance on first use and cached in volatile fields that both
 * directions reuse.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own, since every value is held by the BadgeItem2 superclass, so the adapter
 * reaches the fields through that type.
 */
public final class BadgeInfo2 extends BadgeItem2 {

    /**
     * Badge bean
     */
    public BadgeInfo2(int badgeId, int status, String badgeName, String backgroundColorHex, String orgIconUrl) {
        super(badgeId, status, badgeName, backgroundColorHex, orgIconUrl);
    }

    /**
     * The adapter is declared over ParamBuilders.Param, but write casts each non-null value to
     * BadgeItem2, so only badge objects can be written; read returns either a BadgeInfo2 or null.
     */
    public static final class BadgeInfoAdapter extends TypeAdapter<ParamBuilders.Param> {

        public final Gson gson;
        /**
         * A single Integer adapter serves both badgeId and status and starts out null. Volatile
         * makes a stored adapter visible to other threads, and if two threads race on first use,
         * each looks it up from Gson and one result is kept.
         */
        public volatile TypeAdapter<Integer> intAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * These are the defaults read uses for any key that is missing or explicitly null. With
         * the values here, {"badgeId":7} reads back as id 7, status 0 and three null strings.
         */
        public int badgeId = 0;
        public int status = 0;
        public String badgeName = null;
        public String backgroundColor = null;
        public String orgIconUrl = null;

        public BadgeInfoAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ParamBuilders.Param object) throws IOException {
            // A null object becomes a JSON null rather than an empty object, and read turns that
            // null back into a null result.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("badgeId");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            // The int field is boxed for the Integer adapter, so badgeId, and likewise status, is
            // always written as a number and never as null.
            intAdapter.write(jsonWriter, ((BadgeItem2) object).badgeId);
            jsonWriter.name("status");
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
                intAdapter2 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter2;
            }
            intAdapter2.write(jsonWriter, ((BadgeItem2) object).status);
            jsonWriter.name("badgeName");
            // An absent string is written as an explicit JSON null, so every non-null badge
            // produces all five keys.
            if (((BadgeItem2) object).badgeName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, ((BadgeItem2) object).badgeName);
            }
            jsonWriter.name("backgroundColor");
            if (((BadgeItem2) object).backgroundColor == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, ((BadgeItem2) object).backgroundColor);
            }
            jsonWriter.name("orgIconUrl");
            if (((BadgeItem2) object).orgIconUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, ((BadgeItem2) object).orgIconUrl);
            }
            jsonWriter.endObject();
        }

        @Override
        public ParamBuilders.Param read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Start from the default values
            int badgeId = this.badgeId;
            int status = this.status;
            String badgeName = this.badgeName;
            String backgroundColor = this.backgroundColor;
            String orgIconUrl = this.orgIconUrl;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and ignored, which leaves the default in place.
                // {"status":null} therefore gives status 0 instead of failing when the value is
                // unboxed into an int.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (name) {
                        case "badgeId":
                            TypeAdapter<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            badgeId = intAdapter.read(jsonReader);
                            break;
                        case "status":
                            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
                            if (intAdapter2 == null) {
                                intAdapter2 = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter2;
                            }
                            status = intAdapter2.read(jsonReader);
                            break;
                        case "badgeName":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            badgeName = stringAdapter.read(jsonReader);
                            break;
                        case "backgroundColor":
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            backgroundColor = stringAdapter2.read(jsonReader);
                            break;
                        case "orgIconUrl":
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            orgIconUrl = stringAdapter3.read(jsonReader);
                            break;
                        // An unknown key is skipped together with its whole value, including
                        // nested objects or arrays, so extra fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                    }
                }
            }
            // This consumes the closing brace, leaving the reader just past this object for any
            // enclosing structure.
            jsonReader.endObject();
            // Key order does not matter, and a later duplicate key overwrites an earlier one
            // because each case simply reassigns its local.
            return new BadgeInfo2(badgeId, status, badgeName, backgroundColor, orgIconUrl);
        }
    }
}
