/*
 * Stateless RxJava function, shared through INSTANCE, that casts each item to List and returns it
 * unchanged; an item that is not a List throws ClassCastException.
 */
package app.usher;

import io.reactivex.functions.Function;
import java.util.List;

public final class ListCastFunction3 implements Function {
    public static final ListCastFunction3 INSTANCE = new ListCastFunction3();

    private ListCastFunction3() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
