package app.usher;

import java.util.List;

/**
 * Shared stateless cast to List; a non-List argument throws ClassCastException.
 */
public final class ListCastFunction implements i.c.h0.h_2 {
    public static final ListCastFunction INSTANCE = new ListCastFunction();

    private ListCastFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
