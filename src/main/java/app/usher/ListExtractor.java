/*
 * RxJava mapping function that only casts its argument to List; a non-list input throws
 * ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListExtractor implements io.reactivex.functions.Function {
    public static final ListExtractor INSTANCE = new ListExtractor();

    private ListExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
