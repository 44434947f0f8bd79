/*
 * Stateless RxJava mapping function that passes its input through unchanged, typed as a List;
 * input that is not a list throws ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListCaster2 implements io.reactivex.functions.Function {
    public static final ListCaster2 instance = new ListCaster2();

    private ListCaster2() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
