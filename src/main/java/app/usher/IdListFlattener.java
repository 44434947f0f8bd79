package app.usher;

import java.util.List;

/**
 * Hands a list of ids on as the items to flatten.
 */
public final class IdListFlattener implements io.reactivex.functions.Function {
    public static final IdListFlattener INSTANCE = new IdListFlattener();

    private IdListFlattener() {
    }

    @Override
    public Object apply(Object ids) {
        return (List) ids;
    }
}
