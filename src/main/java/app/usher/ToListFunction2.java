/*
 * Shared RxJava function that casts its input to List and returns it unchanged; non-list input
 * throws ClassCastException.
 */
package app.usher;

import java.util.List;

import io.reactivex.functions.Function;

public final class ToListFunction2 implements Function {

    /**
     * The singleton instance.
     */
    public static final ToListFunction2 instance = new ToListFunction2();

    private ToListFunction2() {
    }

    @Override
    public final Object apply(Object object) {
        return (List) object;
    }

}
