/*
 * Lets Gson handle the auto-approve status interface by delegating to the adapter Gson holds for
 * AbstractBase. Writing casts the value to AbstractBase. Reading parses a bean and copies its
 * desktopUnlockConfirmation into a new AutoApproveStatusImpl.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * An org's desktop auto-approve status (AbstractBase) as the desktop approval store reads the
 * answer. Gson reads it with AbstractBase's adapter and hands on the value as AutoApproveStatusImpl.
 */
@com.google.gson.annotations.JsonAdapter(AutoApproveStatus.AdapterFactory.class)
public interface AutoApproveStatus {

    final class AdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Looked up once per create call and shared by both the write and read directions.
            final TypeAdapter<AbstractBase> beanAdapter = gson.getAdapter(AbstractBase.class);
            return (TypeAdapter<T>) new TypeAdapter<AutoApproveStatus>() {
                @Override
                public void write(JsonWriter out, AutoApproveStatus value) throws IOException {
                    beanAdapter.write(out, (AbstractBase) value);
                }

                @Override
                public AutoApproveStatus read(JsonReader in) throws IOException {
                    AbstractBase bean = beanAdapter.read(in);
                    // A null from the delegate is returned as null before the cast below runs.
                    if (bean == null) {
                        return null;
                    }
                    // The parsed bean must be an AutoApproveConfigBean, or this cast throws
                    // ClassCastException.
                    return new AutoApproveStatusImpl(((AutoApproveConfigBean) bean).desktopUnlockConfirmation);
                }
            };
        }
    }
}
