/*
 * Loads a list from the ListLoader, maps each element with ValueExtractor4 and collects the mapped
 * strings into a new list.
 */
package app.usher;

import java.util.List;

public class StringListLoader2 extends RetryableObservable<List<String>> {
    public ListLoader source;

    public StringListLoader2(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, ListLoader source) {
        super(threadExecutor, postExecutionThread);
        this.source = source;
    }

    @Override
    public io.reactivex.Single<List<String>> createObservable() {
        // The list is flattened with fromIterable so that every element passes through the mapper;
        // an empty source list yields an empty list.
        return this.source.createObservable().toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).map(ValueExtractor4.INSTANCE).toList();
    }
}
