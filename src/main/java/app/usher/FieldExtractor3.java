/*
 * Stateless RxJava mapping function, shared through INSTANCE, that turns credentials into their
 * orgName string.
 */
package app.usher;

public final class FieldExtractor3 implements io.reactivex.functions.Function<AbstractUserCredentials, String> {
    public static final FieldExtractor3 INSTANCE = new FieldExtractor3();

    @Override
    public final String apply(AbstractUserCredentials it) {
        return it.orgName;
    }

    private FieldExtractor3() {}
}
