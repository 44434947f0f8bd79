/*
 * Loads one page of enrollment data together with a country choice and emits them as a pair for
 * its retryable base class. Callers set query and page before subscribing, because
 * createObservable reads both fields when it runs.
 */
package app.usher;

import java.util.List;

public class CountryPickerLoader extends RetryableObservable<Pair2<EnrollmentState, AbstractPlaceholder2>> {
    public final PageLoader pager;
    public final Callback2 lookup;
    public String query;
    public int page;

    public CountryPickerLoader(TaskExecutor t, ConfigMarker5 l, PageLoader p,
            Callback2 c) {
        super(t, l);
        this.pager = p;
        this.lookup = c;
    }

    @Override
    public io.reactivex.Single<Pair2<EnrollmentState, AbstractPlaceholder2>> createObservable() {
        pager.page(page);
        io.reactivex.Single pageObservable = pager.createObservable();
        // Copied into a local so the filter lambda keeps this call's value even if the field
        // changes later.
        String query = this.query;
        CountryRepository countries = (CountryRepository) lookup;
        // Country matching the query, else the default country, else United States
        return io.reactivex.Single.zip(
                pageObservable,
                countries.observeCountries().toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                        .filter((io.reactivex.functions.Predicate<AbstractPlaceholder2>) country -> countries.matchesCountryCode(query, country)).firstOrError()
                        .onErrorResumeNext(countries.observeCountries().toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                                .filter((io.reactivex.functions.Predicate<AbstractPlaceholder2>) country -> countries.isUnitedStates(country)).firstOrError()
                                .onErrorReturnItem(new ErrorDetail("United States (USA)", "1", "US"))),
                this::pairWith
        );
    }

    public final Pair2<EnrollmentState, AbstractPlaceholder2> pairWith(EnrollmentState item, AbstractPlaceholder2 i) {
        return new Pair2<>(item, i);
    }
}
