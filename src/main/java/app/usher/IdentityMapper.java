/*
 * Stateless RxJava mapping function, shared as INSTANCE, that returns its input unchanged, cast to
 * List.
 */
package app.usher;

import java.util.List;

public final class IdentityMapper implements io.reactivex.functions.Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    private IdentityMapper() {
    }

    @Override
    public final Object apply(Object list) {
        return (List) list;
    }
}
