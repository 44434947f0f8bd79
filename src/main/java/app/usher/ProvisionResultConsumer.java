/*
 * Consumer that stores each emitted value, cast to Pair2, as the holder's cachedLocation,
 * replacing the previous one; other types throw ClassCastException.
 */
package app.usher;

import io.reactivex.functions.Consumer;

public final class ProvisionResultConsumer implements Consumer {
    private final LocationProvider2 stateHolder;

    public ProvisionResultConsumer(LocationProvider2 stateProvider) {
        this.stateHolder = stateProvider;
    }

    @Override
    public final void accept(Object data) {
        stateHolder.cachedLocation = (Pair2) data;
    }
}
