/*
 * Stateless singleton Rx Function that casts each item to List, throwing ClassCastException
 * otherwise.
 */
package app.usher;

import java.util.List;

public final class ListCaster implements io.reactivex.functions.Function {
    public static final ListCaster INSTANCE = new ListCaster();

    private ListCaster() {
    }

    @Override
    public final Object apply(Object it) {
        return (List) it;
    }
}
