package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * An org's desktop auto-approve status (AbstractBase) as the desktop approval store reads the
 * answer. Gson reads it with AbstractBase's adapter.
 */
@com.google.gson.annotations.JsonAdapter(AutoApproveStatus.AdapterFactory.class)
public interface AutoApproveStatus {

    final class AdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return (TypeAdapter<T>) gson.getAdapter(AbstractBase.class);
        }
    }
}
