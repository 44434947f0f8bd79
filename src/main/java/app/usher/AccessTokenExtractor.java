/*
 * A stateless RxJava function, shared through INSTANCE, that casts its input to BadgeModel2 and
 * returns its badgeEntity.
 */
package app.usher;

import io.reactivex.functions.Function;

public final class AccessTokenExtractor implements Function {
    public static final AccessTokenExtractor INSTANCE = new AccessTokenExtractor();

    @Override
    public final Object apply(Object o) {
        return ((BadgeModel2) o).badgeEntity;
    }

    private AccessTokenExtractor() {
    }
}
