/*
 * Immutable badge display settings, plus a Gson TypeAdapter that maps them to and from a JSON
 * object with seven fixed keys. write takes each value from the BadgeFormat fields and emits the
 * keys in a fixed order. read walks whatever keys arrive, starting each value from the adapter's
 * public default fields and replacing the ones it finds, then builds a new BadgeConfig. The
 * Boolean and String delegate adapters come from the shared Gson on first use and are cached in
 * volatile fields that both directions reuse.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class BadgeConfig extends BadgeFormat {
    /**
     * Adds no state of its own; all seven values go straight to the BadgeFormat constructor in
     * this order, and read relies on that order when it calls it positionally.
     */
    public BadgeConfig(boolean showGradient, String miniBadgeIcon, String miniBadge, String tColor, String bg5Checksum, String miniBadgeIconChecksum, String bg5) {
        super(showGradient, miniBadgeIcon, miniBadge, tColor, bg5Checksum, miniBadgeIconChecksum, bg5);
    }

    /**
     * Each instance is tied to one Gson, which supplies the nested Boolean and String adapters;
     * the public default fields let a caller change what read yields for keys that are absent or
     * null.
     */
    public static final class BadgeConfigAdapter extends TypeAdapter<Object> {
        /**
         * Null until first needed; volatile so an adapter stored by one thread is seen by others,
         * and if two threads miss at once each fetches and stores an adapter and either one works.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public final Gson gson;
        public volatile TypeAdapter<String> stringAdapter;
        public boolean showGradient = false;
        // The default the SDK adapter factory sets, under its name; read stands on it.
        public boolean defaultEnabled = false;
        /**
         * Defaults that read uses for string keys missing from the input or given as JSON null;
         * all start null.
         */
        public String miniBadgeIcon = null;
        public String miniBadge = null;
        public String tColor = null;
        public String bg5Checksum = null;
        public String miniBadgeIconChecksum = null;
        public String bg5 = null;

        @Override
        public void write(JsonWriter writer, Object obj) throws IOException {
            String icon;
            String badge;
            String textColor;
            String bgChecksum;
            String iconChecksum;
            String background;
            // obj must be null or a BadgeFormat that is also a UsherBaseModel2; anything else
            // fails at a cast with ClassCastException.
            UsherBaseModel2 badgeFormat = (UsherBaseModel2) obj;
            boolean gradient;
            // A null object becomes a JSON null rather than an empty object, and read turns that
            // back into null.
            if (badgeFormat == null) {
                writer.nullValue();
                return;
            }
            // Every key is written, in the same order each time, but read does not depend on that
            // order.
            writer.beginObject();
            writer.name("show_gradient");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            // show_gradient is a primitive, so it is always written as true or false and never as
            // null.
            gradient = ((BadgeFormat) badgeFormat).showGradient;
            booleanAdapter.write(writer, Boolean.valueOf(gradient));
            writer.name("mini_badge_icon");
            TypeAdapter<String> stringAdapter;
            icon = ((BadgeFormat) badgeFormat).miniBadgeIcon;
            // A null string is written with nullValue instead of through the adapter; whether the
            // key name then appears depends on the JsonWriter's serializeNulls setting, and read
            // keeps its default either way.
            if (icon == null) {
                writer.nullValue();
            } else {
                // The cached String adapter is reloaded from the field for each key, so the Gson
                // lookup runs only the first time any string value is non-null.
                stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, icon);
            }
            writer.name("mini_badge");
            badge = ((BadgeFormat) badgeFormat).miniBadge;
            if (badge == null) {
                writer.nullValue();
            } else {
                stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, badge);
            }
            writer.name("t_color");
            textColor = ((BadgeFormat) badgeFormat).tColor;
            if (textColor == null) {
                writer.nullValue();
            } else {
                stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, textColor);
            }
            writer.name("bg_5_checksum");
            bgChecksum = ((BadgeFormat) badgeFormat).bg5Checksum;
            if (bgChecksum == null) {
                writer.nullValue();
            } else {
                stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, bgChecksum);
            }
            writer.name("mini_badge_icon_checksum");
            iconChecksum = ((BadgeFormat) badgeFormat).miniBadgeIconChecksum;
            if (iconChecksum == null) {
                writer.nullValue();
            } else {
                stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, iconChecksum);
            }
            writer.name("bg_5");
            background = ((BadgeFormat) badgeFormat).bg5;
            if (background == null) {
                writer.nullValue();
            } else {
                stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, background);
            }
            writer.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            String icon;
            String badge;
            String textColor;
            String bgChecksum;
            String iconChecksum;
            String background;
            BadgeConfig badgeConfig;
            boolean gradient;
            String name;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                badgeConfig = null;
            } else {
                reader.beginObject();
                gradient = this.showGradient;
                // The SDK adapter factory's default, under its name, is what read starts from.
                gradient = this.defaultEnabled;
                // Each string starts at the adapter's default field, so a key absent from the
                // input keeps that default.
                icon = this.miniBadgeIcon;
                badge = this.miniBadge;
                textColor = this.tColor;
                bgChecksum = this.bg5Checksum;
                iconChecksum = this.miniBadgeIconChecksum;
                background = this.bg5;
                // Keys may come in any order; if a key repeats, the last value wins because each
                // case just reassigns its local.
                while (reader.hasNext()) {
                    name = reader.nextName();
                    // An explicit JSON null is consumed and ignored, leaving the default, so
                    // {"t_color":null} yields the tColor default rather than an error.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        switch (name) {
                            case "show_gradient": {
                                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                                if (booleanAdapter == null) {
                                    booleanAdapter = this.gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = booleanAdapter;
                                }
                                // The null token was consumed above, so the delegate is only
                                // called on a non-null value before its result is unboxed.
                                gradient = ((Boolean) booleanAdapter.read(reader)).booleanValue();
                                break;
                            }
                            case "mini_badge_icon": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                icon = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "mini_badge": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                badge = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "t_color": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                textColor = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "bg_5_checksum": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                bgChecksum = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "mini_badge_icon_checksum": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                iconChecksum = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "bg_5": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                background = (String) stringAdapter.read(reader);
                                break;
                            }
                            default:
                                // Unknown keys are skipped whole, nested arrays and objects
                                // included, so extra fields in the payload do not break parsing.
                                reader.skipValue();
                                break;
                        }
                    }
                }
                // Must follow the loop to consume the closing brace, which leaves the reader just
                // past this object for the caller.
                reader.endObject();
                // Worked example: {"show_gradient":true,"bg_5":"x","extra":[1]} gives gradient
                // true and background "x", skips the extra array, and leaves the other five
                // strings at their defaults.
                badgeConfig = new BadgeConfig(gradient, icon, badge, textColor, bgChecksum, iconChecksum, background);
            }
            return badgeConfig;
        }

        /**
         * Only stores the Gson; no delegate adapter is looked up until write or read needs one.
         */
        public BadgeConfigAdapter(Gson gson) {
            this.gson = gson;
        }
    }
}
