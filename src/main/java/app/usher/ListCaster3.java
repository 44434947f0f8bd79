/*
 * Stateless RxJava mapper that returns its input cast to List, failing with ClassCastException
 * otherwise.
 */
package app.usher;

import java.util.List;

public final class ListCaster3 implements io.reactivex.functions.Function {
    public static final ListCaster3 INSTANCE = new ListCaster3();

    private ListCaster3() {
    }

    @Override
    public final Object apply(Object it) {
        return (List) it;
    }
}
