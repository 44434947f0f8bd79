/*
 * Loader whose Single is the country list from its source. The source must be a CountryRepository,
 * otherwise the cast throws ClassCastException when the observable is built.
 */
package app.usher;

import java.util.List;

public class ListLoader extends RetryableObservable<List<AbstractPlaceholder2>> {
    public Callback2 source;

    public ListLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, Callback2 source) {
        super(threadExecutor, postExecutionThread);
        this.source = source;
    }

    @Override
    public io.reactivex.Single<List<AbstractPlaceholder2>> createObservable() {
        return ((CountryRepository) source).observeCountries();
    }
}
