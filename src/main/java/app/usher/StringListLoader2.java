package app.usher;

import java.util.List;

/**
 * Builds a string list from the ListLoader's output, passing each element through ValueExtractor4.
 */
public class StringListLoader2 extends RetryableObservable<List<String>> {
    public ListLoader source;

    public StringListLoader2(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, ListLoader source) {
        super(threadExecutor, postExecutionThread);
        this.source = source;
    }

    @Override
    public i.c.y<List<String>> createObservable() {
        return this.source.createObservable().d().a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a).f(ValueExtractor4.INSTANCE).o();
    }
}
