/*
 * Stateless RxJava function, shared through INSTANCE, that maps a BeaconEntity to its uuid; any
 * other input throws ClassCastException.
 */
package app.usher;

import io.reactivex.functions.Function;

public final class NotificationIdExtractor implements Function {
    public static final NotificationIdExtractor INSTANCE = new NotificationIdExtractor();

    private NotificationIdExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BeaconEntity) obj).uuid;
    }
}
