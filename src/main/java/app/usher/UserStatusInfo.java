/*
 * Holds a user's status flags and an issue date, and has a Gson TypeAdapter that maps it to and
 * from a flat JSON object with nine keys named after the fields. write emits all nine keys in a
 * fixed order. read takes them in any order, skips unknown keys and null values, and starts each
 * value from the adapter's default fields. One Boolean adapter serves all eight flags and a Long
 * adapter serves issueDate; both are looked up from Gson on first use and cached for later calls
 * by either method.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * All status info about a User.
 */
@SuppressWarnings({"UnusedDeclaration", "AutoBoxing"})
public final class UserStatusInfo extends BadgeStatusData {
    // Passes every value unchanged to BadgeStatusData in this order. read calls it with arguments
    // in exactly this order, so any reordering here needs the same change there.
    public UserStatusInfo(boolean passwordAuthenticated, boolean admin,
                   boolean photoAvailable, long issueDate,
                   boolean termOfUseAcknowledged,
                   boolean privacyPolicyAcknowledged,
                   boolean phoneNumberEnrolled,
                   boolean phoneNumberVerified,
                   boolean hasKey) {
        super(passwordAuthenticated, admin, photoAvailable, issueDate, termOfUseAcknowledged,
                privacyPolicyAcknowledged, phoneNumberEnrolled, phoneNumberVerified, hasKey);
    }

    /**
     * GSON TypeAdapter for UserStatusInfo type.
     */
    public static final class UserStatusInfoAdapter extends TypeAdapter<BaseUsherRecord> {
        /**
         * The Gson instance that the Boolean and Long adapters are looked up from.
         */
        public final Gson gson;
        /**
         * Both caches start null. They are volatile so a stored reference is visible to other
         * threads; if two threads race, each just looks the adapter up again.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<Long> longAdapter;
        /**
         * Starting values for read: a key that is absent or null leaves its flag false and
         * issueDate 0.
         */
        public boolean passwordAuthenticated = false;
        public boolean admin = false;
        public boolean photoAvailable = false;
        /**
         * read copies issueDate through as a number and never interprets its unit.
         */
        public long issueDate = 0L;
        public boolean termOfUseAcknowledged = false;
        public boolean privacyPolicyAcknowledged = false;
        public boolean phoneNumberEnrolled = false;
        public boolean phoneNumberVerified = false;
        public boolean hasKey = false;

        public UserStatusInfoAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BaseUsherRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // beginObject and endObject enclose the nine name-value pairs; a null object writes a
            // bare null instead.
            jsonWriter.beginObject();
            // Keys are written in this order: passwordAuthenticated, admin, photoAvailable,
            // issueDate, then the acknowledgement, phone and key flags. Readers get every key even
            // when a flag is false.
            jsonWriter.name("passwordAuthenticated");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, ((BadgeStatusEntity) object).passwordAuthenticated);
            jsonWriter.name("admin");
            // The same lookup is repeated before each flag, but after the first one the cached
            // adapter is reused.
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter2;
            }
            booleanAdapter2.write(jsonWriter, ((BadgeStatusEntity) object).admin);
            jsonWriter.name("photoAvailable");
            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
            if (booleanAdapter3 == null) {
                booleanAdapter3 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter3;
            }
            booleanAdapter3.write(jsonWriter, ((BadgeStatusEntity) object).photoAvailable);
            jsonWriter.name("issueDate");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            // Only issueDate goes through the Long adapter; every other key uses the shared
            // Boolean adapter.
            longAdapter.write(jsonWriter, ((BadgeStatusEntity) object).issueDate);
            jsonWriter.name("termOfUseAcknowledged");
            TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
            if (booleanAdapter4 == null) {
                booleanAdapter4 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter4;
            }
            booleanAdapter4.write(jsonWriter, ((BadgeStatusEntity) object).termOfUseAcknowledged);
            jsonWriter.name("privacyPolicyAcknowledged");
            TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
            if (booleanAdapter5 == null) {
                booleanAdapter5 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter5;
            }
            booleanAdapter5.write(jsonWriter, ((BadgeStatusEntity) object).privacyPolicyAcknowledged);
            jsonWriter.name("phoneNumberEnrolled");
            TypeAdapter<Boolean> booleanAdapter6 = this.booleanAdapter;
            if (booleanAdapter6 == null) {
                booleanAdapter6 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter6;
            }
            booleanAdapter6.write(jsonWriter, ((BadgeStatusEntity) object).phoneNumberEnrolled);
            jsonWriter.name("phoneNumberVerified");
            TypeAdapter<Boolean> booleanAdapter7 = this.booleanAdapter;
            if (booleanAdapter7 == null) {
                booleanAdapter7 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter7;
            }
            booleanAdapter7.write(jsonWriter, ((BadgeStatusEntity) object).phoneNumberVerified);
            jsonWriter.name("hasKey");
            TypeAdapter<Boolean> booleanAdapter8 = this.booleanAdapter;
            if (booleanAdapter8 == null) {
                booleanAdapter8 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter8;
            }
            booleanAdapter8.write(jsonWriter, ((BadgeStatusEntity) object).hasKey);
            jsonWriter.endObject();
        }

        @Override
        public UserStatusInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object reads as a null UserStatusInfo.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Fails if the value is not a JSON object, for example an array or a bare string.
            jsonReader.beginObject();
            String nextName;
            // These locals start from the default fields and change only for keys that arrive with
            // a non-null value.
            boolean passwordAuthenticated = this.passwordAuthenticated;
            boolean admin = this.admin;
            boolean photoAvailable = this.photoAvailable;
            long issueDate = this.issueDate;
            boolean termOfUseAcknowledged = this.termOfUseAcknowledged;
            boolean privacyPolicyAcknowledged = this.privacyPolicyAcknowledged;
            boolean phoneNumberEnrolled = this.phoneNumberEnrolled;
            boolean phoneNumberVerified = this.phoneNumberVerified;
            boolean hasKey = this.hasKey;
            while (jsonReader.hasNext()) {
                // The name is read first so that the peek below sees the value, not the name.
                nextName = jsonReader.nextName();
                // Skipping nulls is needed because the adapters would return null, and unboxing
                // null into these primitives would throw a NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The case order differs from the write order, but matching is by name, so
                    // either order works.
                    switch (nextName) {
                        case "hasKey":
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            // Gson's Boolean adapter also accepts a quoted string: "true" reads as
                            // true, and any other text, such as "yes", reads as false.
                            hasKey = booleanAdapter.read(jsonReader);
                            break;
                        case "issueDate":
                            TypeAdapter<Long> longAdapter = this.longAdapter;
                            if (longAdapter == null) {
                                longAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longAdapter;
                            }
                            // Gson's long adapter fails with a JsonSyntaxException on a fractional
                            // value such as 1.5.
                            issueDate = longAdapter.read(jsonReader);
                            break;
                        case "termOfUseAcknowledged":
                            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
                            if (booleanAdapter2 == null) {
                                booleanAdapter2 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter2;
                            }
                            termOfUseAcknowledged = booleanAdapter2.read(jsonReader);
                            break;
                        case "phoneNumberVerified":
                            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
                            if (booleanAdapter3 == null) {
                                booleanAdapter3 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter3;
                            }
                            phoneNumberVerified = booleanAdapter3.read(jsonReader);
                            break;
                        case "privacyPolicyAcknowledged":
                            TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
                            if (booleanAdapter4 == null) {
                                booleanAdapter4 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter4;
                            }
                            privacyPolicyAcknowledged = booleanAdapter4.read(jsonReader);
                            break;
                        case "passwordAuthenticated":
                            TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
                            if (booleanAdapter5 == null) {
                                booleanAdapter5 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter5;
                            }
                            passwordAuthenticated = booleanAdapter5.read(jsonReader);
                            break;
                        case "photoAvailable":
                            TypeAdapter<Boolean> booleanAdapter6 = this.booleanAdapter;
                            if (booleanAdapter6 == null) {
                                booleanAdapter6 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter6;
                            }
                            photoAvailable = booleanAdapter6.read(jsonReader);
                            break;
                        case "admin":
                            TypeAdapter<Boolean> booleanAdapter7 = this.booleanAdapter;
                            if (booleanAdapter7 == null) {
                                booleanAdapter7 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter7;
                            }
                            admin = booleanAdapter7.read(jsonReader);
                            break;
                        case "phoneNumberEnrolled":
                            TypeAdapter<Boolean> booleanAdapter8 = this.booleanAdapter;
                            if (booleanAdapter8 == null) {
                                booleanAdapter8 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter8;
                            }
                            phoneNumberEnrolled = booleanAdapter8.read(jsonReader);
                            break;
                        default:
                            // An unknown key is skipped together with its whole value, including
                            // nested objects.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject consumes the closing brace so the enclosing reader can continue with the
            // next value.
            jsonReader.endObject();
            // For example, {"admin": true, "issueDate": 1500, "hasKey": null} gives admin true,
            // issueDate 1500, and false for every other flag, hasKey included.
            return new UserStatusInfo(passwordAuthenticated, admin, photoAvailable, issueDate, termOfUseAcknowledged, privacyPolicyAcknowledged, phoneNumberEnrolled, phoneNumberVerified, hasKey);
        }
    }
}
