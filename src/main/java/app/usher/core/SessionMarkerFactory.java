package app.usher.core;

import app.usher.DriveClientFactory;
import app.usher.DriveServerInstanceStoreFactory;

import dagger.internal.Factory;

/**
 * The cloud-server screen's Drive store: a new DriveServerInstanceStore around the Drive client,
 * as DriveServerInstanceStoreFactory builds it.
 */
public final class SessionMarkerFactory implements Factory {
    public final DriveServerInstanceStoreFactory delegate;

    public SessionMarkerFactory(DriveClientFactory driveClientFactory) {
        this.delegate = new DriveServerInstanceStoreFactory(driveClientFactory);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
