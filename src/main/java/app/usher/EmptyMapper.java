/*
 * Stateless mapper that ignores its string input and always returns the shared DefaultInstance.
 */
package app.usher;

public final class EmptyMapper implements io.reactivex.functions.Function<String, Object> {
    public static final EmptyMapper INSTANCE = new EmptyMapper();

    private EmptyMapper() {
    }


    @Override
    public final Object apply(String str) {
        return DefaultInstance.INSTANCE;
    }
}
