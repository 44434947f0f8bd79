package app.usher;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * The name {@link BooleanResultCheckerFactory} builds the {@link SyncTargetImpl} under.
 */
public class BooleanResultChecker extends SyncTargetImpl {

    public BooleanResultChecker(Provider<BadgeApi> apiProvider, Gson gson) {
        super(apiProvider, gson);
    }
}
