/*
 * RxJava function that returns its input cast to List, unchanged; a non-List input throws
 * ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListCaster4 implements io.reactivex.functions.Function {
    public static final ListCaster4 INSTANCE = new ListCaster4();

    private ListCaster4() {}

    @Override
    public final Object apply(Object t) {
        return (List) t;
    }
}
