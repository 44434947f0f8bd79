/*
 * Shared, stateless RxJava function that returns its argument cast to List. A null passes through,
 * and a non-List throws ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListIdentityFunction2 implements io.reactivex.functions.Function {
    public static final ListIdentityFunction2 INSTANCE = new ListIdentityFunction2();

    private ListIdentityFunction2() {}

    @Override
    public final Object apply(Object t) {
        return (List) t;
    }

}
