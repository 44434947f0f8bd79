/*
 * Stateless RxJava function, shared through INSTANCE, that maps each BadgeSnapshot to its badgeUi
 * value.
 */
package app.usher;

import io.reactivex.functions.Function;

public final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BadgeSnapshot) obj).badgeUi;
    }
}
