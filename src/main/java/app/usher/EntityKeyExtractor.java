/*
 * RxJava mapper that returns a MetaDataEntity's serverName. Its single INSTANCE is shared because
 * it holds no state.
 */
package app.usher;

public final class EntityKeyExtractor implements io.reactivex.functions.Function {
    public static final EntityKeyExtractor INSTANCE = new EntityKeyExtractor();

    @Override
    public final Object apply(Object entity) {
        return ((MetaDataEntity) entity).serverName;
    }

    private EntityKeyExtractor() {}

}
