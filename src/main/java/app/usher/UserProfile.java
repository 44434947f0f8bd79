/*
 * Carries eight string properties of a user profile and converts them to and from JSON with Gson.
 * GsonTypeAdapter reads an object key by key into locals seeded from its default fields, builds a
 * UserProfile through the positional constructor, and writes all eight keys back in that same
 * order; UserProfileAdapter only wraps a fresh one. A single cached String adapter, fetched from
 * Gson on first use, serves every property in both directions.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import app.mobile.core.UserCredentials;

/**
 * Adds nothing to UserCredentials beyond constructors and the nested adapters, so the eight values
 * live in the superclass fields that write reads back.
 */
public final class UserProfile extends UserCredentials {

    /**
     * All eight parameters are String, so the compiler cannot catch arguments passed in the wrong
     * order; read passes its locals in this exact order, and any change here must be mirrored
     * there.
     */
    public UserProfile(String defaultEnrolledPhoneNumber, String profilePhotoUrl, String profilePhotoChecksum, String employeeNameInitial, String orgName, String employeeFullName, String employeeTitle, String emailAddress) {
        super(defaultEnrolledPhoneNumber, profilePhotoUrl, profilePhotoChecksum, employeeNameInitial, orgName, employeeFullName, employeeTitle, emailAddress);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {
        // Lazily resolved; shared by all string properties.
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Used when a key is missing or its value is null; all start null, and as public mutable
         * fields a change affects every later read by this adapter instance.
         */
        public String defaultDefaultEnrolledPhoneNumber = null;
        public String defaultProfilePhotoUrl = null;
        public String defaultProfilePhotoChecksum = null;
        public String defaultEmployeeNameInitial = null;
        public String defaultOrgName = null;
        public String defaultEmployeeFullName = null;
        public String defaultEmployeeTitle = null;
        public String defaultEmailAddress = null;
        public final Gson gson;

        @Override
        public Object read(JsonReader in) throws IOException {
            UserProfile profile;
            // A top-level JSON null yields null rather than a profile of defaults.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                profile = null;
            } else {
                in.beginObject();
                // Seeding locals from the defaults lets keys arrive in any order and any subset;
                // for example {"orgName":"Ops","extra":[1,2]} gives orgName "Ops", skips extra
                // with its whole array and leaves the other seven at their defaults.
                String defaultEnrolledPhoneNumber = this.defaultDefaultEnrolledPhoneNumber;
                String profilePhotoUrl = this.defaultProfilePhotoUrl;
                String profilePhotoChecksum = this.defaultProfilePhotoChecksum;
                String employeeNameInitial = this.defaultEmployeeNameInitial;
                String orgName = this.defaultOrgName;
                String employeeFullName = this.defaultEmployeeFullName;
                String employeeTitle = this.defaultEmployeeTitle;
                String emailAddress = this.defaultEmailAddress;
                while (in.hasNext()) {
                    String name = in.nextName();
                    // Null values are consumed and skipped, so {"emailAddress":null} keeps
                    // defaultEmailAddress instead of clearing it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    // Case labels must match the JSON keys exactly, including letter case; a key
                    // that differs only in case falls to default and is dropped. The continue in
                    // each case acts like break, since nothing follows the switch inside the loop.
                    switch (name) {
                        case "defaultEnrolledPhoneNumber": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                // Concurrent first reads may each fetch the adapter and store it;
                                // the volatile field makes the stored adapter visible to later
                                // calls.
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            // A repeated key overwrites the earlier value, so the last occurrence
                            // wins.
                            defaultEnrolledPhoneNumber = adapter.read(in);
                            continue;
                        }
                        case "profilePhotoUrl": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            profilePhotoUrl = adapter.read(in);
                            continue;
                        }
                        case "profilePhotoChecksum": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            profilePhotoChecksum = adapter.read(in);
                            continue;
                        }
                        case "employeeNameInitial": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            employeeNameInitial = adapter.read(in);
                            continue;
                        }
                        case "orgName": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            orgName = adapter.read(in);
                            continue;
                        }
                        case "employeeFullName": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            employeeFullName = adapter.read(in);
                            continue;
                        }
                        case "employeeTitle": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            employeeTitle = adapter.read(in);
                            continue;
                        }
                        case "emailAddress": {
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            emailAddress = adapter.read(in);
                            continue;
                        }
                        default:
                            // skipValue discards the whole value, nested objects and arrays
                            // included, so the reader stays positioned at the next name.
                            in.skipValue();
                            continue;
                    }
                }
                // Reached only once hasNext is false; it consumes the closing brace so the reader
                // sits on whatever follows the object.
                in.endObject();
                // Built only after the closing brace, so a truncated or malformed object throws
                // from the reader and no partial profile is returned.
                profile = new UserProfile(defaultEnrolledPhoneNumber, profilePhotoUrl, profilePhotoChecksum, employeeNameInitial, orgName, employeeFullName, employeeTitle, emailAddress);
            }
            return profile;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // The BadgeImage cast comes first and the UserCredentials cast follows the first name,
            // so a BadgeImage that is not a UserCredentials fails after "{" and
            // "defaultEnrolledPhoneNumber" are already written.
            BadgeImage profile = (BadgeImage) value;
            if (profile == null) {
                out.nullValue();
            } else {
                out.beginObject();
                out.name("defaultEnrolledPhoneNumber");
                UserCredentials credentials = (UserCredentials) profile;
                // Null properties are written as explicit JSON nulls, so every object has all
                // eight keys; reading such output back replaces those nulls with the defaults,
                // which leaves them null while the defaults are null.
                if (credentials.defaultEnrolledPhoneNumber == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    // Values go through the String adapter from Gson rather than out.value, so a
                    // String adapter registered with this Gson also governs output.
                    adapter.write(out, credentials.defaultEnrolledPhoneNumber);
                }
                out.name("profilePhotoUrl");
                if (credentials.profilePhotoUrl == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    adapter.write(out, credentials.profilePhotoUrl);
                }
                out.name("profilePhotoChecksum");
                if (credentials.profilePhotoChecksum == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    adapter.write(out, credentials.profilePhotoChecksum);
                }
                out.name("employeeNameInitial");
                if (credentials.employeeNameInitial == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    adapter.write(out, credentials.employeeNameInitial);
                }
                out.name("orgName");
                if (credentials.orgName == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    adapter.write(out, credentials.orgName);
                }
                out.name("employeeFullName");
                if (credentials.employeeFullName == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    adapter.write(out, credentials.employeeFullName);
                }
                out.name("employeeTitle");
                if (credentials.employeeTitle == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    adapter.write(out, credentials.employeeTitle);
                }
                out.name("emailAddress");
                if (credentials.emailAddress == null) {
                    out.nullValue();
                } else {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    adapter.write(out, credentials.emailAddress);
                }
                // Key order in the output is fixed, but read accepts any order, so reordering
                // these blocks changes only the text, not what reads back.
                out.endObject();
            }
        }

        /**
         * The Gson instance is kept to resolve the String adapter on first use; nothing is looked
         * up here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
    }

    /**
     * The adapter the Gson factory registers for BadgeImage; it reads and writes through
     * GsonTypeAdapter.
     */
    public static final class UserProfileAdapter extends DelegatingTypeAdapter {
        /**
         * Each instance builds its own GsonTypeAdapter, so its cached String adapter and defaults
         * are not shared with other instances.
         */
        public UserProfileAdapter(Gson gson) {
            super(new GsonTypeAdapter(gson));
        }
    }
}
