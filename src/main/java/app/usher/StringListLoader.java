/*
 * Retryable single that reads the in-memory string set's entries and returns them deduplicated and
 * sorted in natural order.
 */
package app.usher;

import java.util.List;

public class StringListLoader extends RetryableObservable<List<String>> {
  public Callback3 source;

  public StringListLoader(TaskExecutor executor, ConfigMarker5 config, Callback3 callback) {
    super(executor, config);
    source = callback;
  }

  public final List<String> readValues() {
    return ((InMemoryStringSet) source).entries;
  }

  @Override
  public io.reactivex.Single<List<String>> createObservable() {
    // fromCallable defers the read until subscription; e.g. [b, a, b] yields [a, b].
    return io.reactivex.Single.fromCallable(this::readValues).toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).distinct().sorted().toList();
  }
}
