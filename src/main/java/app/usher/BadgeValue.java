/*
 * Represents a badge entry of two int ids, a credential and three long values, and converts it to
 * and from a flat JSON object. The nested Gson adapter writes all six names in a fixed order,
 * fetching Integer, String and Long adapters from gson on first use and caching them in volatile
 * fields. Reading starts from the adapter's own default fields, overwrites each name that appears
 * with a non-null value, skips the rest and builds a new BadgeValue.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that only passes its six values on to ServerRecord.
 */
public final class BadgeValue extends ServerRecord {

    public BadgeValue(int badgeId, int orgId, String credential,
            long sortOrder, long createdAt, long recoveredAt) {
        super(badgeId, orgId, credential, sortOrder, createdAt, recoveredAt);
    }

    /**
     * Typeadapter for (@link BadgeValue)
     */
    public static final class BadgeTypeAdapter extends TypeAdapter<DefaultSettings> {
        public final Gson gson;
        /**
         * Cached adapters are shared by every field of their type, so the Integer adapter serves
         * both badgeId and orgId and the Long adapter all three long fields.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Long> longAdapter;

        /**
         * Starting values for read: a missing or null field keeps 0, 0L or null.
         */
        public int badgeId = 0;
        public int orgId = 0;
        public String credential = null;
        public long sortOrder = 0L;
        public long createdAt = 0L;
        public long recoveredAt = 0L;

        public BadgeTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, DefaultSettings object) throws IOException {
            // A null object writes JSON null instead of an empty object, and read turns that null
            // back into a null result.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("badgeId");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // The object must be a BadgeIdOrgIdEntity, which holds the six fields written here.
            BadgeIdOrgIdEntity value = (BadgeIdOrgIdEntity) object;
            integerAdapter.write(jsonWriter, value.badgeId);

            jsonWriter.name("orgId");
            TypeAdapter<Integer> integerAdapterOrgId = this.integerAdapter;
            if (integerAdapterOrgId == null) {
                integerAdapterOrgId = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapterOrgId;
            }
            integerAdapterOrgId.write(jsonWriter, value.orgId);

            jsonWriter.name("credential");
            // A null credential goes straight to nullValue(); only the String field needs this
            // check because the ints and longs cannot be null.
            if (value.credential == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, value.credential);
            }

            jsonWriter.name("sortOrder");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, Long.valueOf(value.sortOrder));

            jsonWriter.name("createdAt");
            TypeAdapter<Long> longAdapterDevice = this.longAdapter;
            if (longAdapterDevice == null) {
                longAdapterDevice = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapterDevice;
            }
            longAdapterDevice.write(jsonWriter, Long.valueOf(value.createdAt));

            jsonWriter.name("recoveredAt");
            TypeAdapter<Long> longAdapterStart = this.longAdapter;
            if (longAdapterStart == null) {
                longAdapterStart = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapterStart;
            }
            longAdapterStart.write(jsonWriter, Long.valueOf(value.recoveredAt));
            jsonWriter.endObject();
        }


        @Override
        public DefaultSettings read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and returned as null without
            // building a BadgeValue.
            JsonToken jsonToken = jsonReader.peek();

            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // beginObject requires an object token here; any other token, such as an array, makes
            // it throw IllegalStateException.
            jsonReader.beginObject();

            // Default settings
            int badgeId = this.badgeId;
            int orgId = this.orgId;
            String credential = this.credential;
            long sortOrder = this.sortOrder;
            long createdAt = this.createdAt;
            long recoveredAt = this.recoveredAt;

            // Names may arrive in any order; if a name repeats, the later value overwrites the
            // earlier one.
            while (jsonReader.hasNext()) {
                String id = jsonReader.nextName();

                // A JSON null for any field is consumed and ignored, which keeps the default and
                // also avoids unboxing a null Integer or Long into the primitive locals.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (id) {
                    case "badgeId":
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // The Integer from the adapter is unboxed into the int local; a
                        // non-numeric value makes the adapter throw instead.
                        badgeId = integerAdapter.read(jsonReader);
                        break;
                    case "orgId":
                        TypeAdapter<Integer> integerAdapterOrg = this.integerAdapter;
                        if (integerAdapterOrg == null) {
                            integerAdapterOrg = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapterOrg;
                        }
                        orgId = integerAdapterOrg.read(jsonReader);
                        break;
                    case "credential":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        credential = stringAdapter.read(jsonReader);
                        break;
                    case "sortOrder":
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        sortOrder = longAdapter.read(jsonReader);
                        break;
                    case "createdAt":
                        TypeAdapter<Long> longAdapterCount = this.longAdapter;
                        if (longAdapterCount == null) {
                            longAdapterCount = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapterCount;
                        }
                        createdAt = longAdapterCount.read(jsonReader);
                        break;
                    case "recoveredAt":
                        TypeAdapter<Long> longAdapterRecovered = this.longAdapter;
                        if (longAdapterRecovered == null) {
                            longAdapterRecovered = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapterRecovered;
                        }
                        recoveredAt = longAdapterRecovered.read(jsonReader);
                        break;
                    default:
                        // Unknown names have their values skipped whole, nested objects included,
                        // so extra fields do not stop parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Example: {"badgeId":4,"credential":null,"sortOrder":9,"extra":true} yields badgeId
            // 4, orgId 0, credential null, sortOrder 9, createdAt 0 and recoveredAt 0.
            return new BadgeValue(badgeId,
                    orgId,
                    credential,
                    sortOrder,
                    createdAt,
                    recoveredAt);
        }
    }
}
