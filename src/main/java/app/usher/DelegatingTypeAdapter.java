package app.usher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes through another adapter: the base of the adapters that the SDK adapter factory
 * builds under names other than those of the adapters doing the work.
 */
public class DelegatingTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public DelegatingTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        delegate.write(writer, o);
    }
}
