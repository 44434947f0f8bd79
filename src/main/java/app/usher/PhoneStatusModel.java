/*
 * Gson adapter that converts between a phone status bean and a JSON object with a phone entry and
 * an integer status. write reads both fields through a Provision cast, and read rebuilds a
 * PhoneStatusModel. The two delegate adapters are fetched from Gson on first use and cached in
 * volatile fields that both directions share.
 */
package app.usher;

import java.io.IOException;

/**
 * Bean representing the Phone and its status
 *
 * @see Provision
 */
@SuppressWarnings({"WeakerAccess"})
public final class PhoneStatusModel extends Provision {
    public PhoneStatusModel(AbstractUsherBase phone, int status) {
        super(phone, status);
    }

    public static final class PhoneStatusModelAdapter extends com.google.gson.TypeAdapter<ConfigBase2> {

        public final com.google.gson.Gson gson;
        public volatile com.google.gson.TypeAdapter<AbstractUsherBase> phoneAdapter;
        public volatile com.google.gson.TypeAdapter<Integer> statusAdapter;
        public AbstractUsherBase phone = null;
        public int status = 0;

        public PhoneStatusModelAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ConfigBase2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("phone");
            // Any ConfigBase2 passed here has to be a Provision, since both written fields are
            // read through this cast.
            Provision provision = (Provision) object;
            AbstractUsherBase phone = provision.phone;
            // A null phone goes straight to nullValue and never reaches the delegate adapter.
            if (phone == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<AbstractUsherBase> phoneAdapter = this.phoneAdapter;
                if (phoneAdapter == null) {
                    phoneAdapter = this.phoneAdapter = gson.getAdapter(AbstractUsherBase.class);
                }
                phoneAdapter.write(jsonWriter, phone);
            }
            jsonWriter.name("status");
            com.google.gson.TypeAdapter<Integer> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
                statusAdapter = this.statusAdapter = gson.getAdapter(Integer.class);
            }
            // The int status is boxed so the Integer adapter can write it.
            statusAdapter.write(jsonWriter, Integer.valueOf(provision.status));
            jsonWriter.endObject();
        }

        @Override
        public ConfigBase2 read(com.google.gson.stream.JsonReader reader) throws IOException {
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Starts from the adapter's defaults, null phone and status 0, which remain when a key
            // is absent or its value is JSON null.
            AbstractUsherBase phone = this.phone;
            int status = this.status;

            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name.hashCode()) {
                    // Each case confirms the name with equals. A hash match with another name
                    // falls through into the status case, fails that check too and reaches
                    // skipValue.
                    case 106642798: {
                        if (name.equals("phone")) {
                            com.google.gson.TypeAdapter<AbstractUsherBase> phoneAdapter = this.phoneAdapter;
                            if (phoneAdapter == null) {
                                phoneAdapter = this.phoneAdapter = gson.getAdapter(AbstractUsherBase.class);
                            }
                            phone = phoneAdapter.read(reader);
                            continue;
                        }
                    }
                    case -892481550: {
                        if (name.equals("status")) {
                            com.google.gson.TypeAdapter<Integer> statusAdapter = this.statusAdapter;
                            if (statusAdapter == null) {
                                statusAdapter = this.statusAdapter = gson.getAdapter(Integer.class);
                            }
                            // JSON nulls were skipped above, so the Integer read here comes from a
                            // non-null token and unboxes into status.
                            status = statusAdapter.read(reader);
                            continue;
                        }
                    }
                }
                reader.skipValue();
            }
            reader.endObject();


            // Non-null input always yields a new PhoneStatusModel, even if a different ConfigBase2
            // subtype was written.
            return new PhoneStatusModel(phone, status);
        }

    }
}
