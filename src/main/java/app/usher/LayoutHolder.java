/*
 * Holder for a single AbstractAdapter layout, with a Gson TypeAdapter that writes it as an object
 * with one "layout" key and reads such an object back into a new LayoutHolder. The nested value is
 * handled by whatever adapter Gson supplies for AbstractAdapter, which is looked up on first use
 * and cached.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class LayoutHolder extends AbstractLayoutHolder {

    public LayoutHolder(AbstractAdapter layout) {
        super(layout);
    }

    /** Gson adapter reading and writing the single "layout" property. */
    public static final class LayoutAdapter extends TypeAdapter {
        public final Gson gson;
        /**
         * Volatile cache of Gson's adapter for AbstractAdapter, filled on first use by either
         * write or read.
         */
        public volatile TypeAdapter<AbstractAdapter> layoutAdapter;
        /**
         * Default for read when the key is missing or null; it stays null unless assigned.
         */
        public AbstractAdapter layout = null;

        public LayoutAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // value must be null or an AbstractLayoutHolder, because it is cast to that type to
            // reach the layout field.
            BaseModel7 holder = (BaseModel7) value;
            if (holder == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The key is always written; a null layout goes through nullValue, so whether the pair
            // appears depends on the writer's serializeNulls setting.
            out.name("layout");
            AbstractLayoutHolder base = (AbstractLayoutHolder) holder;
            if (base.layout == null) {
                out.nullValue();
            } else {
                // Copies the cached field into a local once, so the null check and the write use
                // the same adapter.
                TypeAdapter<AbstractAdapter> layoutAdapter = this.layoutAdapter;
                if (layoutAdapter == null) {
                    layoutAdapter = this.gson.getAdapter(AbstractAdapter.class);
                    this.layoutAdapter = layoutAdapter;
                }
                layoutAdapter.write(out, base.layout);
            }
            out.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            AbstractAdapter layout = this.layout;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null layout value is consumed and ignored, leaving the default in place.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    switch (name) {
                        case "layout":
                            TypeAdapter<AbstractAdapter> layoutAdapter = this.layoutAdapter;
                            if (layoutAdapter == null) {
                                layoutAdapter = this.gson.getAdapter(AbstractAdapter.class);
                                this.layoutAdapter = layoutAdapter;
                            }
                            layout = layoutAdapter.read(reader);
                            break;
                        default:
                            // Other keys are skipped whole, so {"layout":null,"x":[1]} yields a
                            // LayoutHolder with the default layout.
                            reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // A new holder is returned on every read; the default field is not changed.
            return new LayoutHolder(layout);
        }
    }
}
