/*
 * Stateless singleton Rx function that returns its input cast to List; a null passes through, and
 * a non-list throws ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListCastFunction5 implements io.reactivex.functions.Function {
    public static final ListCastFunction5 instance = new ListCastFunction5();

    private ListCastFunction5() {
    }

    @Override
    public final Object apply(Object it) {
        return (List) it;
    }
}
