/*
 * Returns its input cast to List, so applying it to anything other than a list throws
 * ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListCastFunction2 implements io.reactivex.functions.Function {
    public static final ListCastFunction2 INSTANCE = new ListCastFunction2();

    private ListCastFunction2() {
    }

    @Override
    public final Object apply(Object value) {
        return (List) value;
    }
}
