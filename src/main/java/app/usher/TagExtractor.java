/*
 * Stateless RxJava mapping function that turns an OrgBasicEntity into its organization name,
 * shared through one static instance.
 */
package app.usher;

public final class TagExtractor implements io.reactivex.functions.Function {
    public static final TagExtractor instance = new TagExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((OrgBasicEntity) obj).orgName;
    }

    private TagExtractor() {
    }
}
