package app.usher;

import java.util.List;

/**
 * Hands a list of ids on as the items to flatten.
 */
public final class ListCaster1 implements io.reactivex.functions.Function {
    public static final ListCaster1 instance = new ListCaster1();

    private ListCaster1() {
    }

    @Override
    public Object apply(Object ids) {
        return (List) ids;
    }
}
