/*
 * The concrete token pair, with a Gson TypeAdapter that writes it as a JSON object with
 * accessToken and refreshToken string fields and reads it back. Both directions fetch Gson's
 * String adapter on first use and keep it in a volatile field shared by reads and writes. Reading
 * starts each field from its default, fills it from matching names and passes the pair to the
 * constructor, which rejects a missing token.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TokenEntity extends BaseTokenEntity {
    public TokenEntity(String accessToken, String refreshToken) {
        super(accessToken, refreshToken);
    }

    public static final class TokenEntityTypeAdapter extends TypeAdapter {
        /**
         * The field is volatile so that an adapter fetched on one thread is visible to others; two
         * racing threads may both fetch it, and the later write is kept.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public String defaultAccessToken = null;
        public String defaultRefreshToken = null;
        public final Gson gson;

        public TokenEntityTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            ConfigBean tokenEntity = (ConfigBean) value;
            // A null value is written as JSON null instead of an object.
            if (tokenEntity == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("accessToken");
            BaseTokenEntity entity = (BaseTokenEntity) tokenEntity;
            if (entity.accessToken == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, entity.accessToken);
            }
            out.name("refreshToken");
            if (entity.refreshToken == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                if (stringAdapter1 == null) {
                    stringAdapter1 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter1;
                }
                stringAdapter1.write(out, entity.refreshToken);
            }
            out.endObject();
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            // A JSON null reads back as a null entity, mirroring write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Both defaults are null, so a field absent from the JSON stays null and the
            // TokenEntity constructor throws a NullPointerException.
            String accessToken = this.defaultAccessToken;
            String refreshToken = this.defaultRefreshToken;
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit JSON null for a field is consumed and leaves that field at its
                // default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    int n = -1;
                    // The hash switch only narrows the candidate, and the equals check confirms
                    // the name, so any other name leaves n at -1.
                    switch (name.hashCode()) {
                        case -1042689291: {
                            if (!name.equals("accessToken")) {
                                break;
                            }
                            n = 0;
                            break;
                        }
                        case -56506402: {
                            if (!name.equals("refreshToken")) {
                                break;
                            }
                            n = 1;
                            break;
                        }
                    }

                    switch (n) {
                        default: {
                            // Values under unknown names are skipped, so extra fields in stored
                            // JSON are ignored.
                            in.skipValue();
                            continue;
                        }
                        case 1: {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            refreshToken = stringAdapter.read(in);
                            break;
                        }
                        case 0: {
                            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                            if (stringAdapter1 == null) {
                                stringAdapter1 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter1;
                            }
                            accessToken = stringAdapter1.read(in);
                            break;
                        }
                    }

                }

            }

            in.endObject();

            return new TokenEntity(accessToken, refreshToken);
        }

    }
}
