/*
 * Stateless singleton function that casts its input to List and returns the same reference. null
 * passes through as null, while a non-List input throws ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListCaster6 implements io.reactivex.functions.Function {
    public static final ListCaster6 INSTANCE = new ListCaster6();

    private ListCaster6() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
