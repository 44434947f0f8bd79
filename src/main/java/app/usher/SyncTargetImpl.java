package app.usher;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Provider;

import retrofit2.Response;

/**
 * Sends the ordered favourite keys of a badge to the server and reads back whether they were saved.
 */
public class SyncTargetImpl implements SyncTarget {
    public final Provider<BadgeApi> apiProvider;
    public final KeyListMapper mapper;

    public SyncTargetImpl(Provider<BadgeApi> apiProvider, Gson gson) {
        this.apiProvider = apiProvider;
        this.mapper = new KeyListMapper(gson);
    }

    /**
     * The saved flag of the answer; a null body counts as false.
     */
    public final Boolean checkResult(Response<Boolean> response) {
        Boolean result = response.body();
        return result != null && result;
    }

    /**
     * Writes the keys as the JSON text of the request's data field.
     */
    public static final class KeyListMapper {
        public final Gson gson;

        public KeyListMapper(Gson gson) {
            this.gson = gson;
        }

        public String map(List<GestureKeyConfig> keys) {
            return gson.toJson(keys);
        }
    }
}
