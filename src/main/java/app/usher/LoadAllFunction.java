/*
 * RxJava function that ignores its list input and answers with the wrapped use case's loadAll
 * result.
 */
package app.usher;

import java.util.List;

public final class LoadAllFunction implements io.reactivex.functions.Function {
    private final BadgeListUseCase source;

    public LoadAllFunction(BadgeListUseCase source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        BadgeListUseCase source = this.source;
        List list = (List) obj;
        return source.loadAll();
    }
}
