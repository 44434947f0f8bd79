/*
 * Dagger factory that returns the region registration signal receiver stored on its module, and
 * throws a NullPointerException if that field is null.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalRegionRegistrationSignalReceiver;

public final class ReceiverProvider implements dagger.internal.Factory {
    public final UsherInternalRegionRegistrationSignalReceiver.UsherInternalRegionRegistrationSignalReceiverModule module;

    @Override
    public Object get() {
        // Read on each get, so a later reassignment of the module field is seen.
        UsherInternalRegionRegistrationSignalReceiver receiver = module.receiver;
        dagger.internal.Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }

    public ReceiverProvider(UsherInternalRegionRegistrationSignalReceiver.UsherInternalRegionRegistrationSignalReceiverModule module) {
        this.module = module;
    }
}
