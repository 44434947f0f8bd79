package app.usher;

import java.util.List;

/**
 * Shared stateless cast to List; a non-List argument throws ClassCastException.
 */
public final class ListCastFunction implements io.reactivex.functions.Function {
    public static final ListCastFunction INSTANCE = new ListCastFunction();

    private ListCastFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
