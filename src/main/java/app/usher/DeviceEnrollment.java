package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * A badge's entry for one device (AuthState) as the device status adapter names it.
 */
public interface DeviceEnrollment {

    /**
     * The entry's stage (AuthState.AuthStage) as the device status adapter names it. Gson reads
     * and writes it with AuthStage's adapter.
     */
    @com.google.gson.annotations.JsonAdapter(Status.AdapterFactory.class)
    interface Status {

        final class AdapterFactory implements TypeAdapterFactory {
            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                return (TypeAdapter<T>) gson.getAdapter(AuthState.AuthStage.class);
            }
        }
    }
}
