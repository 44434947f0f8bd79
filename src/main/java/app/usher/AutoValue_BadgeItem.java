package app.usher;

/**
 * The Gson type adapter of BadgeItem: items are written and read in the QrCodeEntity wire format.
 */
public final class AutoValue_BadgeItem {

    private AutoValue_BadgeItem() {
    }

    public static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<BadgeItem> {
        public final QrCodeEntity.QrCodeEntityAdapter adapter;

        public GsonTypeAdapter(com.google.gson.Gson gson) {
            this.adapter = new QrCodeEntity.QrCodeEntityAdapter(gson);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter out, BadgeItem value) throws java.io.IOException {
            adapter.write(out, value);
        }

        @Override
        public BadgeItem read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            return (BadgeItem) adapter.read(in);
        }
    }
}
