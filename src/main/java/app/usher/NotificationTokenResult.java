/*
 * Gson adapter that writes any SuccessResponse as an object with one is_success boolean, and reads
 * such an object back as a NotificationTokenResult. The Boolean delegate adapter is fetched from
 * Gson on first use and cached in a volatile field shared by write and read.
 */
package app.usher;

import java.io.IOException;

/**
 * Concrete {@link DeviceNotificationTokenBean} with its Gson type adapter.
 *
 * @see SuccessResponse
 */
public final class NotificationTokenResult extends DeviceNotificationTokenBean {
    public NotificationTokenResult(boolean success) {
        super(success);
    }

    public static final class NotificationTokenResultAdapter extends com.google.gson.TypeAdapter<SuccessResponse> {

        public final com.google.gson.Gson gson;
        public volatile com.google.gson.TypeAdapter<Boolean> delegate;
        /**
         * Default used when the is_success key is absent or null; read copies it into a local
         * before parsing.
         */
        public boolean success = false;

        public NotificationTokenResultAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, SuccessResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("is_success");
            // Reading the volatile field once into a local means this call uses one adapter even
            // if another thread sets the field meanwhile.
            com.google.gson.TypeAdapter<Boolean> delegate = this.delegate;
            if (delegate == null) {
                delegate = this.delegate = gson.getAdapter(Boolean.class);
            }
            delegate.write(jsonWriter, object.isSuccess());
            jsonWriter.endObject();
        }

        @Override
        public SuccessResponse read(com.google.gson.stream.JsonReader reader) throws IOException {
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            boolean success = this.success;

            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Switching on the hash first and confirming with equals keeps the match exact
                // when another name shares the hash.
                switch (name.hashCode()) {
                    case -366859794: {
                        if (name.equals("is_success")) {
                            com.google.gson.TypeAdapter<Boolean> delegate = this.delegate;
                            if (delegate == null) {
                                delegate = this.delegate = gson.getAdapter(Boolean.class);
                            }
                            success = delegate.read(reader);
                            continue;
                        }
                    }
                }
                // Values under unknown names, or under names that share the hash without matching,
                // are skipped so parsing continues.
                reader.skipValue();
            }
            reader.endObject();


            return new NotificationTokenResult(success);
        }

    }
}
