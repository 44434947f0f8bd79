package app.usher;

import java.util.List;

/**
 * Hands a list of ids on as the items to flatten.
 */
public final class KeyIdListMapper implements io.reactivex.functions.Function {
    public static final KeyIdListMapper INSTANCE = new KeyIdListMapper();

    private KeyIdListMapper() {
    }

    @Override
    public Object apply(Object ids) {
        return (List) ids;
    }
}
