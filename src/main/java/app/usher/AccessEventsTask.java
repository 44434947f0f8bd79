/*
 * Loads a page of routes for each page number the provider emits and joins the pages into one
 * list, in the order the numbers arrive. Any failure, or a provider that emits no page numbers,
 * gives an empty list.
 */
package app.usher;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class AccessEventsTask extends RetryableObservable<List<Route>> {
    public Listener eventRepo;
    public ItemListProvider eventProvider;

    public AccessEventsTask(TaskExecutor executor, ConfigMarker5 configMarker, Listener eventRepo,
                            ItemListProvider eventProvider) {
        super(executor, configMarker);
        this.eventRepo = eventRepo;
        this.eventProvider = eventProvider;
    }

    public final List<Route> mergeLists(List<Route> oldEvents, List<Route> newEvents) {
        int size = oldEvents.size() + newEvents.size();
        List<Route> events = new ArrayList<>(size);
        events.addAll(oldEvents);
        events.addAll(newEvents);
        return events;
    }

    public final io.reactivex.ObservableSource<List<Route>> loadEvents(Integer integer) {
        // eventRepo must be a BadgeStreamSource at runtime. If the cast throws, RxJava turns the
        // exception into an error, and the chain answers that error with an empty list.
        return ((BadgeStreamSource) eventRepo).loadPage(integer).toObservable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Single<List<Route>> createObservable() {
        // concatMapEager subscribes to all page loads at once but still emits them in source
        // order. With no pages, reduce completes empty, toSingle fails, and onErrorReturnItem
        // supplies the empty list.
        return eventProvider.createObservable().toObservable()
                .flatMap(io.reactivex.Observable::fromIterable)
                .concatMapEager(this::loadEvents)
                .reduce(this::mergeLists)
                .toSingle()
                .onErrorReturnItem(new ArrayList<>());
    }

}
