package app.usher;

import io.reactivex.Single;

/**
 * Loads one badge's outcome: set the badge index, then subscribe. ItemOutcomeUseCase does it.
 */
public interface SettingsStore {
    SettingsStore withIndex(int index);

    Single<Outcome> createObservable();
}
