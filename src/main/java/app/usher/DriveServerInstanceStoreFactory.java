/*
 * Dagger factory that builds a new DriveServerInstanceStore from the provided DriveHolder on each
 * get call.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriveServerInstanceStoreFactory implements Factory {
    public final Provider<DriveHolder> provider;

    public DriveServerInstanceStoreFactory(Provider<DriveHolder> driveHolderProvider) {
        this.provider = driveHolderProvider;
    }

    @Override
    public Object get() {
        return new DriveServerInstanceStore(this.provider.get());
    }
}
