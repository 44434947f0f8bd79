package app.usher;

import g.b.Factory;
import j.a.Provider;

public final class DriveServerInstanceStoreFactory implements Factory {
    public final Provider<DriveHolder> provider;

    public DriveServerInstanceStoreFactory(Provider<DriveHolder> driveHolderProvider) {
        this.provider = driveHolderProvider;
    }

    @Override
    public Object get() {
        // No caching: each get() builds a new store around the current DriveHolder.
        return new DriveServerInstanceStore(this.provider.get());
    }
}
