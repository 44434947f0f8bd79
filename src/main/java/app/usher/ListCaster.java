package app.usher;

import java.util.List;

public final class ListCaster implements i.c.h0.h_2 {
    public static final ListCaster INSTANCE = new ListCaster();

    private ListCaster() {
    }

    /**
     * A null input returns null; a non-List input throws ClassCastException.
     */
    @Override
    public final Object apply(Object it) {
        return (List) it;
    }
}
