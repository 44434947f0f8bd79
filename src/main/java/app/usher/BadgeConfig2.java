/*
 * Concrete badge configuration with five string settings, plus a Gson TypeAdapter that turns it
 * into and out of a JSON object with the keys badgeBgUrl, badgeFormat, locationCondition,
 * telemetryCondition and timeCondition. write reads the strings through the
 * OrganizationBadgeConfig2 base and emits every key in that fixed order. read accepts the keys in
 * any order and builds a new BadgeConfig2. Both directions fetch Gson's String adapter lazily and
 * share it through one cached field. On read, unknown keys and JSON nulls are skipped, which
 * leaves the adapter's default for that property.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class BadgeConfig2 extends OrganizationBadgeConfig2 {

    /**
     * Passes all five values unchanged to the base constructor, with no null check here.
     */
    public BadgeConfig2(String badgeBgUrl, String badgeFormat, String locationCondition, String telemetryCondition,
            String timeCondition) {
        super(badgeBgUrl, badgeFormat, locationCondition, telemetryCondition, timeCondition);
    }

    /**
     * A raw TypeAdapter, so write takes any Object and read returns Object, which is a
     * BadgeConfig2 or null.
     */
    public static final class BadgeConfigAdapter extends TypeAdapter {
        public final Gson gson;
        /**
         * Cached String adapter, filled on first use; volatile so that a value stored by one
         * thread is seen by others. Two threads may both look it up the first time, and each
         * stores what gson.getAdapter returns.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Defaults that read starts from for each property; they stay null unless assigned, so a
         * key that is absent or null in the JSON yields null.
         */
        public String badgeBgUrl = null;
        public String badgeFormat = null;
        public String locationCondition = null;
        public String telemetryCondition = null;
        public String timeCondition = null;

        public BadgeConfigAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // value must be null or an OrganizationBadgeConfig2, because it is later cast to that
            // type to reach the strings.
            BaseDelegate config = (BaseDelegate) value;
            if (config == null) {
                out.nullValue();
                return;
            }
            // Every key is written even when its value is null; JsonWriter then keeps or drops the
            // null pair depending on its serializeNulls setting.
            out.beginObject();
            out.name("badgeBgUrl");
            OrganizationBadgeConfig2 base = (OrganizationBadgeConfig2) config;
            if (base.badgeBgUrl == null) {
                out.nullValue();
            } else {
                // Copies the cached field into a local once, so the null check and the write use
                // the same adapter.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, base.badgeBgUrl);
            }
            out.name("badgeFormat");
            if (base.badgeFormat == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, base.badgeFormat);
            }
            out.name("locationCondition");
            if (base.locationCondition == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, base.locationCondition);
            }
            out.name("telemetryCondition");
            if (base.telemetryCondition == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, base.telemetryCondition);
            }
            out.name("timeCondition");
            if (base.timeCondition == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, base.timeCondition);
            }
            out.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // A top-level JSON null is consumed and returns null, which keeps the reader
            // positioned after the token.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // These locals start from the instance defaults and are overwritten only by keys that
            // carry a non-null value.
            String badgeBgUrl = this.badgeBgUrl;
            String badgeFormat = this.badgeFormat;
            String locationCondition = this.locationCondition;
            String telemetryCondition = this.telemetryCondition;
            String timeCondition = this.timeCondition;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null value is consumed and ignored, so the property keeps its default rather
                // than being set explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // A repeated key overwrites the earlier value, so the last one wins.
                    switch (name) {
                        case "badgeBgUrl":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            badgeBgUrl = stringAdapter.read(reader);
                            break;
                        case "badgeFormat":
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            badgeFormat = stringAdapter2.read(reader);
                            break;
                        case "locationCondition":
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            locationCondition = stringAdapter3.read(reader);
                            break;
                        case "telemetryCondition":
                            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                            if (stringAdapter4 == null) {
                                stringAdapter4 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter4;
                            }
                            telemetryCondition = stringAdapter4.read(reader);
                            break;
                        case "timeCondition":
                            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                            if (stringAdapter5 == null) {
                                stringAdapter5 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter5;
                            }
                            timeCondition = stringAdapter5.read(reader);
                            break;
                        default:
                            // skipValue consumes a whole unknown value, nested objects included,
                            // so the loop resumes at the next key. For example,
                            // {"badgeFormat":"x","extra":{"a":1},"timeCondition":null} reads as
                            // BadgeConfig2(null, "x", null, null, null).
                            reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Returns a fresh BadgeConfig2 each time; reading never changes the adapter's default
            // fields.
            return new BadgeConfig2(badgeBgUrl, badgeFormat, locationCondition, telemetryCondition, timeCondition);
        }
    }
}
