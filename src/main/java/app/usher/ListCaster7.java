/*
 * A singleton RxJava Function that casts its input to a raw List and returns it unchanged. Input
 * that is not a list throws ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListCaster7 implements io.reactivex.functions.Function {
    public static final ListCaster7 INSTANCE = new ListCaster7();

    private ListCaster7() {
    }

    @Override
    public final Object apply(Object o) {
        return (List) o;
    }
}
