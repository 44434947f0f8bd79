package app.usher;

import java.util.List;

/**
 * Hands a list of ids on as the items to flatten.
 */
public final class KeyIdListMapper2 implements io.reactivex.functions.Function {
    public static final KeyIdListMapper2 INSTANCE = new KeyIdListMapper2();

    private KeyIdListMapper2() {
    }

    @Override
    public Object apply(Object ids) {
        return (List) ids;
    }
}
