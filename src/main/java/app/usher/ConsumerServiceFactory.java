/*
 * Dagger factory that builds a new ItemSelectionListener on every get(), pulling a BadgeMarker and
 * an AppMarker from its two providers at that moment.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConsumerServiceFactory implements Factory {
    public final Provider<BadgeMarker> badgeMarkerProvider;
    public final Provider<AppMarker> appMarkerProvider;

    @Override
    public Object get() {
        // Nothing is cached, so two get() calls give two distinct listeners.
        return new ItemSelectionListener(this.badgeMarkerProvider.get(), this.appMarkerProvider.get());
    }

    public ConsumerServiceFactory(Provider<BadgeMarker> badgeMarkerProvider, Provider<AppMarker> appMarkerProvider) {
        this.badgeMarkerProvider = badgeMarkerProvider;
        this.appMarkerProvider = appMarkerProvider;
    }
}
