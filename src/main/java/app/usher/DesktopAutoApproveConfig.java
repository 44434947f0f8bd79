/*
 * Concrete auto-approve config, plus a Gson TypeAdapter that reads and writes it as a JSON object
 * with one integer field, desktopUnlockConfirmation. Reading starts from defaultCount, takes the
 * field's value when it is present and non-null, and skips every other key. Writing emits just
 * that field. The Integer adapter is fetched from the Gson instance on first use and cached for
 * later reads and writes.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class DesktopAutoApproveConfig extends AutoApproveConfigBean {

    public DesktopAutoApproveConfig(final int desktopUnlockConfirmation) {
        super(desktopUnlockConfirmation);
    }

    public static final class JsonAdapter extends TypeAdapter<AbstractBase> {

        /**
         * Filled lazily by read or write. It is volatile so a value set on one thread is seen on
         * others, and a race between threads only repeats the lookup.
         */
        public volatile TypeAdapter<Integer> intAdapter;
        public int confirmation = 0;
        // The default of confirmation that the SDK adapter factory sets, under its name.
        public int defaultCount = 0;
        public final Gson gson;

        public JsonAdapter(final Gson gson) {
            this.gson = gson;
        }


        @SuppressWarnings("incomplete-switch")
        @Override
        public AbstractBase read(final JsonReader in) throws IOException {

            // A JSON null yields a null config rather than one built from defaults.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            int desktopUnlockConfirmation = this.confirmation;
            // The SDK adapter factory's default, under its name, is what read starts from.
            desktopUnlockConfirmation = this.defaultCount;
            while (in.hasNext()) {
                String property = in.nextName();
                // A null value is consumed and ignored, so the default stays; for example,
                // {"desktopUnlockConfirmation":null} with defaultCount 0 gives 0.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }

                switch (property) {
                    case "desktopUnlockConfirmation": {

                        TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            this.intAdapter = adapter = this.gson.getAdapter(Integer.class);
                        }
                        // If the key appears twice, the later value wins. For
                        // {"desktopUnlockConfirmation":3,"other":1} the result is 3, and other is
                        // skipped.
                        desktopUnlockConfirmation = adapter.read(in);
                        break;
                    }

                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return new DesktopAutoApproveConfig(desktopUnlockConfirmation);
        }

        @Override
        public void write(final JsonWriter out, final AbstractBase value) throws IOException {

            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("desktopUnlockConfirmation");
            TypeAdapter<Integer> adapter = this.intAdapter;
            if (adapter == null) {
                this.intAdapter = adapter = this.gson.getAdapter(Integer.class);
            }
            // value must be an AutoApproveConfigBean; its int is boxed for the Integer adapter.
            adapter.write(out, ((AutoApproveConfigBean) value).desktopUnlockConfirmation);
            out.endObject();
        }
    }
}
